/*
 * Lists user messages in the same message row layout that SysMessageAdapter uses, showing each
 * message's creation time and title.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.UserMessageBean
import com.pridelio.mall.userPlugin.R

class UserMessageAdapter(context: Context) : BaseAdapter<UserMessageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return MessageViewHolder(parent, R.layout.item_message)
    }


    private inner class MessageViewHolder(parent: ViewGroup, layoutId: Int) : BaseAdapter.RecyclerViewHolder<UserMessageBean>(parent, layoutId) {
        /**
         * Unlike SysMessageAdapter, this never sets a click listener, so rows from this adapter
         * are not clickable.
         */
        override fun setData(data: UserMessageBean) {
            itemView.findViewById<TextView>(R.id.tvMessageTime).text = data.createTime
            itemView.findViewById<TextView>(R.id.tvMessageTitle).text = data.messageTitle
        }

    }

}
