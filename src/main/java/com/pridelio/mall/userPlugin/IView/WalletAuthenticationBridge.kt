/*
 * Groups two step transitions and an uploadIdCard action taking a DoubleClickListener, without
 * extending BaseView.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.netstate.DoubleClickListener

interface WalletAuthenticationBridge {
    fun stepSelectIdCard()

    fun stepInputPayPwd()

    fun uploadIdCard(doubleClickListener: DoubleClickListener)
}
