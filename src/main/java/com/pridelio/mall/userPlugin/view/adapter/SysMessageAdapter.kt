/*
 * Lists system announcements using the shared message row layout, with time and title per row.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.SysMessageBean
import com.pridelio.mall.userPlugin.R

class SysMessageAdapter(context: Context) : BaseAdapter<SysMessageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return MessageViewHolder(parent, R.layout.item_message)
    }


    private inner class MessageViewHolder(parent: ViewGroup, layoutId: Int) : BaseAdapter.RecyclerViewHolder<SysMessageBean>(parent, layoutId) {
        override fun setData(data: SysMessageBean) {
            // The click listener is set again on every bind. That repeats harmlessly because it is
            // always the same holder.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tvMessageTime).text = data.createTime
            // The title comes from annTitle, where UserMessageAdapter uses messageTitle for the
            // same view.
            itemView.findViewById<TextView>(R.id.tvMessageTitle).text = data.annTitle
        }

    }

}
