/*
 * Extends BaseView with three step transitions for phone, SMS and new password, a nullable
 * timeView, and actions that get or check an SMS code and reset the password; getSmsCode returns a
 * Boolean, and the other two actions take a DoubleClickListener.
 */
package com.pridelio.mall.userPlugin.IView

import android.widget.TextView

import com.pridelio.base.BaseView
import com.pridelio.base.netstate.DoubleClickListener

interface ForgetPwdView : BaseView {
    fun getSmsCode(phone: String): Boolean

    fun forgetPassWord(phone: String, smsCode: String, passWord: String, doubleClickListener: DoubleClickListener)

    fun checkSmsCode(phone: String, identifyCode: String, doubleClickListener: DoubleClickListener)
    val timeView: TextView?

    fun stepInputPhone()

    fun stepInputSms()

    fun stepInputNewPassword()
}
