/*
 * Extends BaseView with nullable form inputs, a nullable timeView and an isChangePhone flag, plus
 * the bindSuccess (with isMerge) and hideSoft callbacks.
 */
package com.pridelio.mall.userPlugin.IView

import android.widget.TextView

import com.pridelio.base.BaseView

interface BindPhoneView : BaseView {
    val phone: String?
    val smsCode: String?
    val oldSmsCode: String?
    val token: String?
    val bindType: Int?
    val timeView: TextView?
    val isChangePhone: Boolean

    fun bindSuccess(isMerge: Boolean)

    fun hideSoft()
}
