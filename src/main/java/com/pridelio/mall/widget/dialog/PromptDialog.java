/*
 * The layout and both buttons are wired in the constructor, so the setters can change the texts
 * and the listener before or after show. Each setter returns the dialog for chaining.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.logic.R;

/**
 * A question with two buttons: the left one only closes, the right one closes and runs its
 * listener.
 */
public class PromptDialog extends Dialog {

    private View.OnClickListener rightClickListener;

    public PromptDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_prompt);
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            // The dialog is already dismissed when the listener runs, and the listener receives
            // the confirm button as its view.
            dismiss();
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        });
    }

    public PromptDialog setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        return this;
    }

    public PromptDialog setLeft(String text) {
        ((TextView) findViewById(R.id.bt_cancel)).setText(text);
        return this;
    }

    public PromptDialog setRight(String text) {
        ((TextView) findViewById(R.id.bt_confirm)).setText(text);
        return this;
    }

    /**
     * Without a listener, the right button only closes the dialog.
     */
    public PromptDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }
}
