package com.velroza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Dialog whose content view comes from getLayoutId(). initView() runs once the dialog is created,
 * on its first show(), so a subclass may set its fields after calling this constructor.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected View getViewById(int id) {
        return findViewById(id);
    }
}
