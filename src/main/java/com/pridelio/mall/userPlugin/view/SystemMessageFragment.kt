/*
 * Lists system messages through the BaseListFragment flow. The overrides here give the base class
 * its recycler, adapter and empty layout, and the presenter loads the list data. A tapped message
 * opens in the common web screen, with a URL built from its id and the current user's token.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.http.ApiConfig
import com.pridelio.mall.http.bean.response.SysMessageBean
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.SysMessageView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.SysMessagePresenter
import com.pridelio.mall.userPlugin.view.adapter.SysMessageAdapter
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_sys_message.view.*

class SystemMessageFragment : BaseListFragment<SysMessageBean,SysMessagePresenter>(), SysMessageView, BaseAdapter.OnItemClickListener {
    // Stays null until initView runs, so getAdapter and the safe call in initData see null before
    // then.
    private var adapter: SysMessageAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_sys_message
    }

    override fun getXRefreshView(): XRecyclerView? {
        return rootview.recSysMessage
    }

    override fun getAdapter(): BaseAdapter<SysMessageBean>? {
        return adapter
    }

    override fun createPresenter(): SysMessagePresenter {
        return SysMessagePresenter(this)
    }

    override fun getEmptyViewId(): Int {
        return R.layout.empty_layout
    }
    override fun initView() {
        // context!! throws if the fragment is not attached when initView runs.
        adapter = SysMessageAdapter(context!!)
        rootview.recSysMessage.adapter = adapter
        rootview.recSysMessage.layoutManager = LinearLayoutManager(context)
        // The fragment itself is the loading listener, so the recycler's refresh and load-more
        // events come back to it.
        rootview.recSysMessage.setLoadingListener(this)

    }
    override fun initData() {
        mBasePresenter.getListData()
        adapter?.onItemclicklistener = this
    }
    // With WEB base B, message id 42 and token T, the URL is B followed by
    // message/42?platform=android&appToken=T. If no user is stored, the safe call puts the text
    // null where the token goes. If the adapter is null, nothing opens.
    override fun onItemClick(view: View?, position: Int) {
        var bean=adapter?.getItem(position)
        bean?.let {
            RouterClient.get(CommonRouter::class.java).startWebActivity(context!!,ApiConfig.getApiConfig()["WEB"]+"message/" +
                    "${bean.id}?platform=android&appToken=${UserManager.getInstance().get()?.token}","")
        }
    }
}
