/*
 * Shows a transaction-flow list whose data comes from WalletTicketTransFlowPresenter. initView
 * attaches WalletTransFlowAdapter and a linear layout to the XRecyclerView that getXRefreshView
 * also returns to the base class. initData starts the first load through the presenter.
 */
package com.pridelio.mall.userPlugin.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.TransFlowBean
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.WalletTicketTransFlowPresenter
import com.pridelio.mall.userPlugin.view.adapter.WalletTransFlowAdapter
import com.pridelio.xrecyclerview.XRecyclerView

class WalletBaTicketTransFlowFragment : BaseListFragment<TransFlowBean, WalletTicketTransFlowPresenter>() {

    override fun getLayoutId(): Int = R.layout.fragment_wallet_trans_flow

    override fun createPresenter(): WalletTicketTransFlowPresenter? =
        WalletTicketTransFlowPresenter(this)

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: WalletTransFlowAdapter

    override fun getXRefreshView(): XRecyclerView? = rootview.findViewById(R.id.xRecWalletTransFlow)

    override fun initView() {
        adapter = WalletTransFlowAdapter(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.xRecWalletTransFlow).adapter = adapter
        rootview.findViewById<XRecyclerView>(R.id.xRecWalletTransFlow).layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        // Refresh and load-more events from the list are delivered to this fragment.
        rootview.findViewById<XRecyclerView>(R.id.xRecWalletTransFlow).setLoadingListener(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
    }
}
