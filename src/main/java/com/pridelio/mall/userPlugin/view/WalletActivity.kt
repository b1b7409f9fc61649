/*
 * Shows the user's wallet: balance, ticket count, real-name status, and rows that open other
 * screens. Clicks either ask WalletPresenter for a page by key or start a screen through
 * UserRouter. User data comes from UserManager: initData paints the cached user and asks for a
 * refresh. Because the activity registers as an observer between onCreate and onDestroy, refreshed
 * data arrives in onChange, which repaints through loadUI.
 */
package com.pridelio.mall.userPlugin.view

import android.os.Bundle
import android.view.View
import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.user.UserObserver
import com.pridelio.mall.userPlugin.IView.WalletView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.WalletPresenter
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_wallet.*
import java.util.Calendar

class WalletActivity : BaseActivity<WalletPresenter>(), WalletView, UserObserver {

    override fun getLayoutId(): Int = R.layout.activity_wallet

    override fun createPresenter(): WalletPresenter = WalletPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("我的钱包").setToolbarListener(this)
    }

    override fun initView() {
        llBank.setOnClickListener {
            // The callback sets the row's enabled flag from the state it receives, so the
            // presenter can disable the row while a request is running.
            mBasePresenter.getUrl("H5_BANK_CARD", DoubleClickListener { state -> llBank.isEnabled = state })
        }
        btn_cash.setOnClickListener {
            mBasePresenter.getUrl("H5_CASH_APPLY", DoubleClickListener { state -> btn_cash.isEnabled = state })
        }
        llAuthentication.setOnClickListener {
            val user = UserManager.getInstance().get()
            // Status 2 is the verified value in getRealStatus. Verified users and a missing user
            // do nothing here.
            if (user == null || user.isRealName() == 2) return@setOnClickListener
            mBasePresenter.getUrl("H5_ADD_BANK_CARD", DoubleClickListener { state -> llAuthentication.isEnabled = state })
        }
        llIncomeRecord.setOnClickListener {
            RouterClient.get(UserRouter::class.java).startWalletIncomeRecordActivity(this)
        }
        llMineTicket.setOnClickListener {
        }
        llTransactionFlow.setOnClickListener {
            RouterClient.get(UserRouter::class.java).startWalletTransFlowActivity(this)
        }
        llWithdrawRecord.setOnClickListener {
            mBasePresenter.getUrl("H5_CASH_APPLY_RECORD", DoubleClickListener { state -> llWithdrawRecord.isEnabled = state })
        }
        tvTicket.text=UserManager.getInstance().get().ticket.toString()
    }


    /**
     * Maps status 2 to the verified label and 0, 1 and 3 to the unverified label. Any other value
     * gives an empty string.
     */
    private fun getRealStatus(status: Int): String {
        var ret = ""
        when (status) {
            0 -> ret = "未认证"
            1 -> ret = "未认证"
            2 -> ret = "已认证"
            3 -> ret = "未认证"
        }
        return ret
    }

    private fun loadUI(user: UserBean) {
        tvVerifiedDesc.text = getRealStatus(user.isRealName())
        walletMoney.text = user.balance.toString()
        tvTicket.text = user.ticket.toString()
        // The arrow uses the user held by UserManager, not the argument.
        var bean = UserManager.getInstance().get()
        var realName = bean.isRealName()
        // The arrow is hidden once the user is verified
        tv_arraw.visibility = when (realName) {
            2 -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun initData() {
        val user = UserManager.getInstance().get()
        // The refreshed data comes back later through onChange. The cached user is shown first.
        UserManager.getInstance().refresh()
        val instance = Calendar.getInstance()
        tv_year_support.text = "Copyright©2018-${instance.get(Calendar.YEAR)}版权所有"
        loadUI(user)
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes again when returning to this screen, so values changed elsewhere show up
        // through onChange.
        UserManager.getInstance().refresh()
    }

    override fun onDelete() {
    }

    override fun onChange(user: UserBean) {
        loadUI(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes to user changes. Paired with unregister in onDestroy.
        UserManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.getInstance().unregister(this)
    }


}
