/*
 * Shows the 我的现金券 screen by supplying its layout, presenter and toolbar title. initView and
 * initData are empty, so this screen binds no views and loads no data of its own.
 */
package com.pridelio.mall.userPlugin.view

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.WalletMineTicketView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.WalletMineTicketPresenter

class WalletMineTicketActivity : BaseActivity<WalletMineTicketPresenter>(),WalletMineTicketView {
    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_mine_ticket
    }

    override fun createPresenter(): WalletMineTicketPresenter {
        return WalletMineTicketPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("我的现金券").setToolbarListener(this)
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
