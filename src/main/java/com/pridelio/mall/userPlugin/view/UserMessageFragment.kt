/*
 * Lists user messages with the same BaseListFragment pattern as the system list. The overrides
 * supply the layout, recycler, adapter and empty view, and initView builds the adapter and
 * attaches it to the recycler. initData registers this fragment for item clicks before asking the
 * presenter for the list.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.UserMessageBean
import com.pridelio.mall.userPlugin.IView.UserMessageView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.UserMessagePresenter
import com.pridelio.mall.userPlugin.view.adapter.UserMessageAdapter
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_user_message.view.*

class UserMessageFragment :BaseListFragment<UserMessageBean,UserMessagePresenter>(), UserMessageView, BaseAdapter.OnItemClickListener {
    override fun createPresenter(): UserMessagePresenter {
        return UserMessagePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_message
    }

    override fun getXRefreshView(): XRecyclerView? {
        return rootview.recUserMessage
    }

    override fun getAdapter(): BaseAdapter<UserMessageBean>? {
        return adapter
    }

    // Stays null until initView, so getAdapter returns null before then, and the click
    // registration in initData only takes effect after initView.
    private var adapter: UserMessageAdapter? = null
    override fun getEmptyViewId(): Int {
        return R.layout.empty_layout
    }
    override fun initView() {
        // context!! throws if the fragment is not attached at this point.
        adapter = UserMessageAdapter(context!!)
        rootview.recUserMessage.adapter = adapter
        rootview.recUserMessage.layoutManager = LinearLayoutManager(context)
        // Registering the fragment as loading listener sends the recycler's refresh and load-more
        // events back here.
        rootview.recUserMessage.setLoadingListener(this)
    }

    override fun initData() {
        adapter?.setItemClickListener(this)
        mBasePresenter.getListData()
    }

    override fun onItemClick(view: View?, position: Int) {

    }

}
