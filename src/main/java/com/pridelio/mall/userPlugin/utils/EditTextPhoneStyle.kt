/*
 * Only afterTextChanged acts. It strips the spaces and regroups the whole text each time, so a
 * deletion or paste in the middle regroups everything after it.
 */
package com.pridelio.mall.userPlugin.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes a phone number in groups, 138 0013 8000, as it is typed.
 */
class EditTextPhoneStyle : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val digits = s.toString().replace(" ", "")
        val grouped = StringBuilder()
        digits.forEachIndexed { i, c -> grouped.append(if (i == 3 || i == 7) " $c" else "$c") }
        // Replacing the text calls this watcher again, and this equality check ends that second
        // pass.
        if (grouped.toString() != s.toString()) s.replace(0, s.length, grouped)
    }
}
