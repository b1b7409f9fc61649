package com.pridelio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A phone number field: its text may hold spaces between the groups of digits, the phone text
 * doesn't.
 */
public class PhoneEditText extends EditText {

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPhoneText() {
        return getText().toString().replace(" ", "");
    }
}
