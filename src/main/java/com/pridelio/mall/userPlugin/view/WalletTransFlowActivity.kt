/*
 * Shows the 流水明细 screen as two swipeable pages, one for balance flow and one for cash-coupon flow,
 * with a tab strip tied to the pager.
 */
package com.pridelio.mall.userPlugin.view

import com.pridelio.base.BaseListFragment
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.view.adapter.TransFlowPageAdapter

import kotlinx.android.synthetic.main.activity_wallet_trans_flow.*

class WalletTransFlowActivity : CommonBaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_trans_flow
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("流水明细").setToolbarListener(this)
    }

    override fun initView() {
        // The fragment order must match the title list below: index 0 is 余额明细 and index 1 is
        // 现金券明细.
        var fragmentLists = listOf<BaseListFragment<*, *>>(WalletBalanceTransFlowFragment(),WalletBaTicketTransFlowFragment())
        vPTransFLow.adapter = TransFlowPageAdapter(supportFragmentManager,fragmentLists, listOf("余额明细","现金券明细"))
        xtbTransFLow.setupWithViewPager(vPTransFLow)
    }

    override fun initData() {
    }
}
