/*
 * Extends BaseView with a single member, a nullable timeView TextView.
 */
package com.pridelio.mall.userPlugin.IView

import android.widget.TextView

import com.pridelio.base.BaseView

interface LoginSmsView : BaseView {
    val timeView: TextView?
}
