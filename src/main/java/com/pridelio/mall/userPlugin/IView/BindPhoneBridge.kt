/*
 * Groups the step transitions, SMS-code sending and the bind action behind one interface with an
 * isChangePhone flag, without extending BaseView.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.netstate.DoubleClickListener

interface BindPhoneBridge {

    fun stepInputNewPhoneSmsCode()

    fun bindPhone(doubleClickListener: DoubleClickListener)

    fun sendSmsCode(runnable: ()->Unit)

    fun stepInputOldPhoneSmsCode()

    fun stepInputNewPhone()

    val isChangePhone: Boolean

}
