/*
 * Binds WalletMineTicketView to BasePresenter; its single method testFun has an empty body.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.mall.userPlugin.IView.WalletMineTicketView

class WalletMineTicketPresenter(view: WalletMineTicketView) : BasePresenter<WalletMineTicketView>(view) {


    fun testFun() {

    }
}
