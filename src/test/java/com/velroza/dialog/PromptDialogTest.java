/*
 * Exercises PromptDialog through its Builder on a Robolectric activity by setting options,
 * building and showing a dialog, then reading views by id to check texts, visibility, gravity,
 * clicks, back handling and strike-through spans. Each test reuses one builder, which keeps every
 * earlier setter, so a later build() sees all previous settings.
 */
package com.velroza.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velroza.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromptDialogTest {
    /**
     * Seventy-nine digits, so the text reaches past the end offset 78 that setSpanContent uses.
     */
    private static final String LONG_TEXT =
            "0123456789012345678901234567890123456789012345678901234567890123456789012345678";

    private Activity activity;
    private PromptDialog.Builder builder;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        builder = new PromptDialog.Builder(activity, activity);
    }

    /**
     * Views exist only after show(), since BaseDialog inflates the layout and runs initView in
     * onCreate.
     */
    private PromptDialog show() {
        PromptDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    private static TextView view(PromptDialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    private static String text(PromptDialog dialog, int id) {
        return view(dialog, id).getText().toString();
    }

    @Test
    public void buildsAndShowsTextsWithFallbacks() {
        builder.setTitle("Delete").setContent("Sure?").setLeftText("No").setRightText("Yes");
        PromptDialog dialog = show();
        assertTrue(dialog.isShowing());
        assertSame(activity, dialog.getOwnerActivity());
        assertEquals("Delete", text(dialog, R.id.tv_prompt_dialog_title));
        assertEquals("Sure?", text(dialog, R.id.tv_prompt_dialog_content));
        assertEquals("No", text(dialog, R.id.btn_left));
        assertEquals("Yes", text(dialog, R.id.btn_right));
        assertEquals(Gravity.CENTER, view(dialog, R.id.tv_prompt_dialog_content).getGravity());

        // The same Builder: an empty title, null buttons and 15 characters of content.
        builder.setTitle("").setLeftText(null).setRightText(null).setContent("fifteen chars!!");
        dialog = show();
        // An empty title falls back to dialog_title, and null button texts fall back to
        // dialog_btn_left and dialog_btn_right.
        assertEquals(activity.getString(R.string.dialog_title), text(dialog, R.id.tv_prompt_dialog_title));
        assertEquals(activity.getString(R.string.dialog_btn_left), text(dialog, R.id.btn_left));
        assertEquals(activity.getString(R.string.dialog_btn_right), text(dialog, R.id.btn_right));
        // Five characters of content were centered and fifteen are not, so the content's gravity
        // depends on the content.
        assertNotEquals(Gravity.CENTER, view(dialog, R.id.tv_prompt_dialog_content).getGravity());

        // The resource strings are deliberately crossed, so a default text cannot satisfy these
        // assertions.
        builder.setTitle(R.string.dialog_btn_right).setContent(R.string.dialog_title)
                .setLeftText(R.string.dialog_btn_right).setRightText(R.string.dialog_btn_left);
        dialog = show();
        assertEquals(activity.getString(R.string.dialog_btn_right), text(dialog, R.id.tv_prompt_dialog_title));
        assertEquals(activity.getString(R.string.dialog_title), text(dialog, R.id.tv_prompt_dialog_content));
        assertEquals(activity.getString(R.string.dialog_btn_right), text(dialog, R.id.btn_left));
        assertEquals(activity.getString(R.string.dialog_btn_left), text(dialog, R.id.btn_right));
    }

    @Test
    public void buttonClicksDismissThenCallTheirListener() {
        List<View> clicked = new ArrayList<>();
        // Both listeners add to one list, which records each clicked view in click order across
        // all three dialogs.
        builder.setLeftButtonClickListener(clicked::add).setRightButtonClickListener(clicked::add);
        PromptDialog dialog = show();
        View left = dialog.findViewById(R.id.btn_left);
        left.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, clicked.size());
        assertSame(left, clicked.get(0));

        dialog = show();
        View right = dialog.findViewById(R.id.btn_right);
        right.performClick();
        assertFalse(dialog.isShowing());
        assertSame(right, clicked.get(1));

        // With both dismiss flags off, the clicks still reach the listeners, taking the count from
        // 2 to 4, but the dialog stays showing.
        builder.setClickLeftDismiss(false).setClickRightDismiss(false);
        dialog = show();
        dialog.findViewById(R.id.btn_left).performClick();
        dialog.findViewById(R.id.btn_right).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(4, clicked.size());
    }

    @Test
    public void rightButtonOnlyHidesLeftButtonAndSpacer() {
        // The left button and the empty_view spacer are GONE rather than INVISIBLE, so they take
        // no room.
        builder.setOnlyShowRightButton(true);
        PromptDialog dialog = show();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_right).getVisibility());
    }

    @Test
    public void backKeyCancelsOnlyACancelableDialog() {
        PromptDialog dialog = show();
        // A default builder gives a cancelable dialog, so back dismisses it.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        builder.setCancleble(false);
        dialog = show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void spanContentStrikesTwoFixedRuns() {
        builder.setSpanContent(LONG_TEXT);
        PromptDialog dialog = show();
        Spanned content = (Spanned) view(dialog, R.id.tv_prompt_dialog_content).getText();
        StrikethroughSpan[] spans = content.getSpans(0, content.length(), StrikethroughSpan.class);
        assertEquals(2, spans.length);
        int[] runs = {content.getSpanStart(spans[0]), content.getSpanEnd(spans[0]),
                content.getSpanStart(spans[1]), content.getSpanEnd(spans[1])};
        // The span order is not fixed, so the four offsets are sorted before they are compared.
        Arrays.sort(runs);
        // The strike runs sit at fixed offsets, 52 to 56 and 74 to 78, whatever the text says.
        assertEquals("[52, 56, 74, 78]", Arrays.toString(runs));
        // A 77-character text ends before offset 78, so the setter fails at once, before any
        // build().
        assertThrows(IndexOutOfBoundsException.class,
                () -> builder.setSpanContent(LONG_TEXT.substring(0, 77)));
    }
}
