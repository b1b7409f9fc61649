package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog of the given layout along the bottom of the screen, the screen's width. initView runs
 * once the layout is set, so subclasses find their views there.
 */
public abstract class CustomBottomSelectDialog extends Dialog {

    public CustomBottomSelectDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(this);
    }

    public abstract void initView(CustomBottomSelectDialog dialog);
}
