package com.pridelio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the phone number a code was sent to.
 */
public class PhoneTextView extends TextView {

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
