package com.pridelio.mall.userPlugin.IView

import android.widget.TextView

import com.pridelio.base.BaseView
import com.pridelio.base.netstate.DoubleClickListener

/**
 * smsCodeText and getFirstPayPwd() are non-null Strings, and timeView is the only nullable member here.
 */
interface ForgetPayPwdView : BaseView {
    fun stepInputSms()

    fun stepInputNewPwd()

    fun checkSmsCode(identifyCode: String, doubleClickListener: DoubleClickListener)

    val timeView: TextView?
    val smsCodeText: String
    fun getSmsCode()
    fun getFirstPayPwd(): String
    fun forgetPayPwd(payPwd: String, doubleClickListener: DoubleClickListener)
    fun stepInputNewPayPwdConfirm()
}
