package com.pridelio.mall.userPlugin.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

/**
 * The field of a six-digit code (SMS code, pay password), of the input type its layout gives.
 */
class VerificationCodeEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    init {
        filters = arrayOf(InputFilter.LengthFilter(6))
    }
}
