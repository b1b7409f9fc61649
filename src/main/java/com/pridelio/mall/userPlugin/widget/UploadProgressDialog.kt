package com.pridelio.mall.userPlugin.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.pridelio.mall.userPlugin.R

/**
 * Shown while pictures upload, with a line that tells which one.
 */
class UploadProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_upload_progress)
        setCancelable(false)
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.tv_hint).text = content
    }
}
