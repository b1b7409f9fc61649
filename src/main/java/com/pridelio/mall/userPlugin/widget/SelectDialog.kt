/*
 * CustomBottomSelectDialog's constructor sets the layout and then calls initView, which wires the
 * three rows. The text setters and the listener setter each return the dialog, so calls chain
 * before it is shown.
 */
package com.pridelio.mall.userPlugin.widget

import android.content.Context
import android.widget.TextView

import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog

/**
 * Two choices and 取消 along the bottom of the screen. A choice closes the dialog and tells the
 * listener which one it was.
 */
class SelectDialog(context: Context) : CustomBottomSelectDialog(context, R.layout.select_dialog) {

    private var onSelectClickListener: OnSelectClickListener? = null

    /**
     * Runs inside the superclass constructor, before this class's property initializers. The click
     * lambdas read onSelectClickListener only when tapped, so a listener set later still applies.
     */
    override fun initView(dialog: CustomBottomSelectDialog) {
        findViewById<TextView>(R.id.tv_firstselect).setOnClickListener {
            // The dialog is dismissed before the listener runs. With no listener, a choice only
            // closes it.
            dismiss()
            onSelectClickListener?.onFirstClick()
        }
        findViewById<TextView>(R.id.tv_secondselect).setOnClickListener {
            dismiss()
            onSelectClickListener?.onSecondClick()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    fun setFirstText(text: String): SelectDialog {
        findViewById<TextView>(R.id.tv_firstselect).text = text
        return this
    }

    fun setSecondText(text: String): SelectDialog {
        findViewById<TextView>(R.id.tv_secondselect).text = text
        return this
    }

    fun setOnSelectClickListener(listener: OnSelectClickListener): SelectDialog {
        onSelectClickListener = listener
        return this
    }

    interface OnSelectClickListener {
        fun onFirstClick()

        fun onSecondClick()
    }
}
