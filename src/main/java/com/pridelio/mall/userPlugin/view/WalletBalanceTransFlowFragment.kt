/*
 * Shows a list of wallet balance transaction flow records and opens a record's detail screen when
 * it is tapped. The presenter loads the data through getListData, the adapter holds the rows, and
 * getXRefreshView hands the recycler view to the base list fragment. initView must run before
 * initData, because initData reads the lateinit adapter that initView creates.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.TransFlowBean
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.WalletBalanceTransFlowPresenter
import com.pridelio.mall.userPlugin.view.adapter.WalletTransFlowAdapter
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.fragment_wallet_trans_flow.view.*

class WalletBalanceTransFlowFragment : BaseListFragment<TransFlowBean, WalletBalanceTransFlowPresenter>() {

    // Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
    lateinit var adapter: WalletTransFlowAdapter

    override fun createPresenter(): WalletBalanceTransFlowPresenter? = WalletBalanceTransFlowPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_trans_flow
    }

    override fun initView() {
        adapter = WalletTransFlowAdapter(requireContext())
        rootview.xRecWalletTransFlow.adapter = adapter
        rootview.xRecWalletTransFlow.layoutManager = LinearLayoutManager(requireContext())
        // The fragment itself receives the recycler view's loading callbacks.
        rootview.xRecWalletTransFlow.setLoadingListener(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
        // Tapping an entry opens the detail screen for that flow record
        adapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position indexes adapter.data directly, so it must match the adapter's
                // current list.
                var transFlowBean = adapter.data[position]
                RouterClient.get(UserRouter::class.java).startBalanceFlowDetailActivity(
                    requireContext(),
                    transFlowBean.logId
                )
            }
        }
    }

    // Returns the same recycler view that initView wired to the adapter and listener.
    override fun getXRefreshView(): XRecyclerView? {
        return rootview.xRecWalletTransFlow
    }

}
