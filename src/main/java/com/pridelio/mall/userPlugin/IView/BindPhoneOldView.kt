/*
 * Extends BaseView with a stepInputNewPhone transition and a nullable timeView TextView.
 */
package com.pridelio.mall.userPlugin.IView

import android.widget.TextView

import com.pridelio.base.BaseView

interface BindPhoneOldView : BaseView {
    fun stepInputNewPhone()
    val timeView: TextView?
}
