/*
 * Shows the signed-in user's wallet balance above a pull-to-refresh list of withdrawal records.
 * The presenter is created by createPresenter() and then asked for list data in initData(). The
 * adapter and layout manager are attached to the same XRecyclerView that getXRefreshView()
 * returns, and the activity itself receives that view's loading callbacks.
 */
package com.pridelio.mall.userPlugin.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.WithdrawRecordBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.WalletWithdrawRecordView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.WalletWithdrawRecordPresenter
import com.pridelio.mall.userPlugin.view.adapter.WalletWithdrawRecordAdapter
import com.pridelio.xrecyclerview.XRecyclerView
import android.widget.TextView

class WalletWithdrawRecordActivity : BaseListActivity<WithdrawRecordBean, WalletWithdrawRecordPresenter>(), WalletWithdrawRecordView {

    override fun getXRefreshView(): XRecyclerView = findViewById(R.id.xRecWithdrawRecord)

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_withdraw_record
    }

    override fun createPresenter(): WalletWithdrawRecordPresenter {
        return WalletWithdrawRecordPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("提现记录")
                .setToolbarListener(this)
    }

    /**
     * Assigned only in initView(), so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: WalletWithdrawRecordAdapter

    override fun initView() {
        // The balance is read once from the cached user, so it is not refreshed when the list
        // reloads.
        val user = UserManager.getInstance().get()
        findViewById<TextView>(R.id.walletMoney)
                .text = user.balance.toString()

        adapter = WalletWithdrawRecordAdapter(this)
        findViewById<XRecyclerView>(R.id.xRecWithdrawRecord).adapter = adapter
        findViewById<XRecyclerView>(R.id.xRecWithdrawRecord).layoutManager = LinearLayoutManager(this)
        // The activity receives refresh and load-more events as the listener, which is why it must
        // satisfy the listener type XRecyclerView expects.
        findViewById<XRecyclerView>(R.id.xRecWithdrawRecord)
                .setLoadingListener(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
    }
}
