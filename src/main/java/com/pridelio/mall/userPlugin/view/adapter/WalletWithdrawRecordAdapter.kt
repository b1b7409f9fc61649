/*
 * Lists withdrawal records, using one layout for every item. Each row shows the withdrawn amount,
 * its creation time and whether it has been paid out. setData builds the title from HTML so that
 * only the amount is enlarged, and the playMoney flag picks the status text and its color.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.WithdrawRecordBean
import com.pridelio.mall.userPlugin.R

class WalletWithdrawRecordAdapter(context: Context) : BaseAdapter<WithdrawRecordBean>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        isItem: Boolean
    ): RecyclerViewHolder<*>? {
        return WalletWithdrawRecordViewHolder(parent, R.layout.item_withdraw_record)
    }

    inner class WalletWithdrawRecordViewHolder(parent: ViewGroup, layoutId: Int) :
        RecyclerViewHolder<WithdrawRecordBean>(parent, layoutId) {
        override fun setData(data: WithdrawRecordBean) {
            data.let {
                // fromHtml turns the big tag into a relative-size span. With balance 50 the row
                // shows the fixed text around a larger 50.
                itemView.findViewById<TextView>(R.id.title).text = Html.fromHtml("提现<big>${it.balance}</big>元")
                itemView.findViewById<TextView>(R.id.title)
                    .setTextColor(itemView.resources.getColor(R.color.appcolor))

                itemView.findViewById<TextView>(R.id.time).text = it.createTime
                // Only the value 1 counts as paid, and 0 or any other value gets the unpaid label.
                // Both branches set text and color together, so a recycled row never keeps a stale
                // status.
                if (it.playMoney == 1) {
                    itemView.findViewById<TextView>(R.id.rightTv).text = "已打款"
                    itemView.findViewById<TextView>(R.id.rightTv)
                        .setTextColor(itemView.resources.getColor(R.color.blue))
                } else {
                    itemView.findViewById<TextView>(R.id.rightTv).text = "未打款"
                    itemView.findViewById<TextView>(R.id.rightTv)
                        .setTextColor(itemView.resources.getColor(R.color.appcolor))
                }
            }
        }
    }
}
