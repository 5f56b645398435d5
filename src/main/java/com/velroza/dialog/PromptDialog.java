/*
 * Shows a two-button prompt dialog whose texts, button actions and dismiss rules are collected by
 * the nested Builder and handed to the private constructor in build(). initView fills the title,
 * content and button labels from those stored values. When a title or label is empty it falls back
 * to string resources, and in single-button mode it hides the left button and its spacer view.
 * Both buttons send clicks to onClick, which may cancel the dialog first and then calls the
 * matching listener if one was set.
 */
package com.velroza.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velroza.R;

public class PromptDialog extends BaseDialog implements View.OnClickListener {

    private View empty_view;
    private TextView tv_prompt_dialog_title;
    private TextView tv_prompt_dialog_content;
    private TextView btn_left;
    private TextView btn_right;
    private String title;
    private CharSequence content;
    private String leftText;
    private String rightText;
    private LeftButtonClickListener leftButtonClickListener;
    private RightButtonClickListener rightButtonClickListener;
    private boolean isClickLeftDismiss;
    private boolean isClickRightDismiss;
    private boolean cancelable;
    /**
     * When true, initView sets both btn_left and empty_view to GONE, so only the right button
     * remains.
     */
    private boolean isOnlyShowRightButton;
    private boolean isChangeBackground;
    private Activity activity;

    private PromptDialog(@NonNull Context context, String title, CharSequence content, String leftText,
                         String rightText, LeftButtonClickListener leftButtonClickListener,
                         RightButtonClickListener rightButtonClickListener, boolean isClickLeftDismiss, boolean isClickRightDismiss,
                         boolean cancleble, boolean isOnlyShowRightButton,Activity activity) {
        // R.style.prompt_dialog is the theme passed to BaseDialog along with the activity; the
        // other arguments are only stored in fields and read later by initView and onClick.
        super(context, R.style.prompt_dialog,activity);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftButtonClickListener = leftButtonClickListener;
        this.rightButtonClickListener = rightButtonClickListener;
        this.isClickLeftDismiss = isClickLeftDismiss;
        this.isClickRightDismiss = isClickRightDismiss;
        this.cancelable = cancleble;
        this.isOnlyShowRightButton = isOnlyShowRightButton;
    }

    @Override
    protected void initView() {
        tv_prompt_dialog_title = (TextView) getViewById(R.id.tv_prompt_dialog_title);
        tv_prompt_dialog_content = (TextView) getViewById(R.id.tv_prompt_dialog_content);
        btn_left = (TextView) getViewById(R.id.btn_left);
        btn_right = (TextView) getViewById(R.id.btn_right);
        empty_view=getViewById(R.id.empty_view);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        // A null or empty title falls back to R.string.dialog_title; both button labels below
        // follow the same pattern with their own default strings.
        if (TextUtils.isEmpty(title)) {
            tv_prompt_dialog_title.setText(R.string.dialog_title);
        } else {
            tv_prompt_dialog_title.setText(title);
        }
        if (TextUtils.isEmpty(leftText)) {
            btn_left.setText(R.string.dialog_btn_left);
        } else {
            btn_left.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            btn_right.setText(R.string.dialog_btn_right);
        } else {
            btn_right.setText(rightText);
        }
        // 短内容居中显示
        if (TextUtils.isEmpty(content)||content.length()>=15) {
            // Null or empty content, or content of 15 or more characters, keeps the layout's own
            // gravity; for example, a 14-character message is centered but a 15-character one is
            // not.
            tv_prompt_dialog_content.setText(content);
        } else {
            tv_prompt_dialog_content.setText(content);
            tv_prompt_dialog_content.setGravity(Gravity.CENTER);
        }
        btn_left.setVisibility(isOnlyShowRightButton ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isOnlyShowRightButton ?View.GONE : View.VISIBLE);
        // The Builder's cancleble flag ends up here; with false, neither the back key nor a touch
        // outside can cancel the dialog.
        setCancelable(cancelable);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.prompt_dialog_view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so only btn_left and btn_right, the two views given this listener
        // in initView, reach a case.
        switch (v.getId()) {
            case R.id.btn_left:
                // cancel() runs before the listener, so the listener is called on a dialog that is
                // already closing. With the dismiss flag false the dialog stays open, and the
                // listener must close it if needed.
                if (isClickLeftDismiss)
                    cancel();
                // A null listener is allowed; the click then only does what the dismiss flag says.
                if (leftButtonClickListener!=null)
                    leftButtonClickListener.onLeftButtonClicked(v);
                break;
            case R.id.btn_right:
                if (isClickRightDismiss)
                    cancel();
                if (rightButtonClickListener!=null)
                    rightButtonClickListener.onRightButtonClicked(v);
                break;
            default:
                break;
        }
    }

    public interface RightButtonClickListener {
        void onRightButtonClicked(View rightButton);
    }

    public interface LeftButtonClickListener {
        void onLeftButtonClicked(View leftButton);
    }

    /**
     * Collects dialog settings through chainable setters. By default both buttons dismiss on
     * click, the dialog is cancelable and both buttons are shown.
     */
    public static class Builder {
        private boolean isClickLeftDismiss = true;
        private boolean isClickRightDismiss = true;
        private boolean cancleble = true;
        private boolean isOnlyShowRightButton = false;
        private Context context;
        private String title;
        private CharSequence content;
        private String leftText;
        private String rightText;
        private LeftButtonClickListener leftButtonClickListener;
        private RightButtonClickListener rightButtonClickListener;
        private Boolean isChangeBackground;
        private Activity activity;

        /**
         * context resolves the int resource setters and is passed to the dialog; activity is only
         * forwarded to the dialog's constructor.
         */
        public Builder(Context context,Activity activity) {
            this.context = context;
            this.activity=activity;
        }

        private Builder(String title, CharSequence content, String leftText, String rightText,
                        LeftButtonClickListener leftButtonClickListener, RightButtonClickListener rightButtonClickListener, boolean isClickLeftDismiss, boolean isClickRightDismiss,
                        boolean cancleble, boolean isOnlyShowRightButton) {
            this.title = title;
            this.content = content;
            this.leftText = leftText;
            this.rightText = rightText;
            this.leftButtonClickListener = leftButtonClickListener;
            this.rightButtonClickListener = rightButtonClickListener;
            this.isClickLeftDismiss = isClickLeftDismiss;
            this.isClickRightDismiss = isClickRightDismiss;
            this.cancleble = cancleble;
            this.isOnlyShowRightButton = isOnlyShowRightButton;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the resource id at once through context, so the string is fixed at this call;
         * an unknown id throws Resources.NotFoundException.
         */
        public Builder setTitle(int titleId) {
            this.title = context.getResources().getString(titleId);
            return this;
        }

        /**
         * Taking a CharSequence lets styled text, such as the SpannableString built by
         * setSpanContent, reach the content view with its spans.
         */
        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int contentId) {
            this.content = context.getResources().getString(contentId);
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setLeftText(int leftTextId) {
            this.leftText = context.getResources().getString(leftTextId);
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightText(int rightTextId) {
            this.rightText = context.getResources().getString(rightTextId);
            return this;
        }

        public Builder setLeftButtonClickListener(LeftButtonClickListener leftButtonClickListener) {
            this.leftButtonClickListener = leftButtonClickListener;
            return this;
        }

        public Builder setRightButtonClickListener(RightButtonClickListener rightButtonClickListener) {
            this.rightButtonClickListener = rightButtonClickListener;
            return this;
        }

        public Builder setClickLeftDismiss(boolean isClickLeftDismiss) {
            this.isClickLeftDismiss = isClickLeftDismiss;
            return this;
        }

        public Builder setClickRightDismiss(boolean isClickRightDismiss) {
            this.isClickRightDismiss = isClickRightDismiss;
            return this;
        }

        public Builder setCancleble(boolean cancleble) {
            this.cancleble = cancleble;
            return this;
        }

        public Builder setOnlyShowRightButton(boolean isOnlyShowRightButton) {
            this.isOnlyShowRightButton = isOnlyShowRightButton;
            return this;
        }

        public Builder setChangeBackground(boolean isChangeBackground) {
            this.isChangeBackground = isChangeBackground;
            return this;
        }

        /**
         * Each call makes a new dialog from the current values, so later setter calls don't change
         * a dialog already built.
         */
        public PromptDialog build() {
            return new PromptDialog(context, title, content, leftText, rightText, leftButtonClickListener,
                    rightButtonClickListener, isClickLeftDismiss, isClickRightDismiss, cancleble, isOnlyShowRightButton,activity);
        }
        // 给内容中固定位置的两段文字加删除线
        public void setSpanContent(String content){
            // The span offsets count chars of content, so content must be at least 78 chars long
            // or setSpan throws IndexOutOfBoundsException. The result replaces any earlier
            // setContent value, and a later setContent call replaces it in turn. It returns void,
            // so it can't be chained.
            SpannableString spannableString = new SpannableString(content);
            // Strikes through the four characters at indexes 52 to 55, because the end index is
            // exclusive; the second span below covers indexes 74 to 77 the same way.
            spannableString.setSpan(new StrikethroughSpan(), 52, 56,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(), 74, 78,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.content=spannableString;
        }
    }
}
