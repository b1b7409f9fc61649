/*
 * Progress dialog built from the http_progress_dialog layout; back presses and outside touches
 * can't cancel it, so only code dismisses it.
 */
package com.pridelio.base.netstate;

import android.app.Dialog;
import android.content.Context;

import com.pridelio.base.R;

/**
 * Shown while a request is under way.
 */
public class HttpProgressDialog extends Dialog {

    public HttpProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.http_progress_dialog);
        setCancelable(false);
    }
}
