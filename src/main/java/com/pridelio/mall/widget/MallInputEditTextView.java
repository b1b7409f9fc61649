/*
 * Adds no behavior to EditText. Its one constructor is the two-argument form that layout inflation
 * calls.
 */
package com.pridelio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The shop's text field.
 */
public class MallInputEditTextView extends EditText {

    public MallInputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
