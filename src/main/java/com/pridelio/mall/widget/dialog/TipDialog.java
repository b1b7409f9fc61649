/*
 * The single confirm button is wired in the constructor, and the listener is read only at tap
 * time. setContent and setOnClickListener return the dialog so they chain.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.logic.R;

/**
 * A message with one button, which closes the dialog and runs its listener.
 */
public class TipDialog extends Dialog {

    private View.OnClickListener onClickListener;

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            // Dismissed first; with no listener set, the button only closes the dialog.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    public TipDialog setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        return this;
    }

    public TipDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
