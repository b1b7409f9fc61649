/*
 * Shows wallet transaction flow rows, using one layout for every item. setData writes each
 * TransFlowBean into its row. The isAdd flag picks the sign and color of the amount, and empty
 * content or a missing balance is replaced by a fixed default.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.TransFlowBean
import com.pridelio.mall.userPlugin.R

class WalletTransFlowAdapter(context: Context) : BaseAdapter<TransFlowBean>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        isItem: Boolean
    ): RecyclerViewHolder<*>? {
        return WalletTransFlowViewHolder(parent, R.layout.item_wallet_trans_flow)
    }

    /**
     * Declared nested rather than inner, so it holds no reference to the adapter. The context used
     * below is the base holder's own.
     */
    class WalletTransFlowViewHolder(parent: ViewGroup?, layoutId: Int) :
        RecyclerViewHolder<TransFlowBean>(parent, layoutId) {

        init {
            // The holder registers itself as the row's click listener, so click handling goes
            // through the base holder's listener method.
            itemView.setOnClickListener(this)
        }

        override fun setData(data: TransFlowBean) {
            data.let {
                itemView.findViewById<TextView>(R.id.tvConsumeType).text = it.type.toString()
                itemView.findViewById<TextView>(R.id.tvDate).text = it.dateTime
                // With isAdd 0 and money 12.50 the row shows -12.50 in app_textcolor. Any other
                // isAdd, such as 1, shows +12.50 in red2. Both branches set the color, so recycled
                // rows never keep a stale one.
                if (it.isAdd == 0) {
                    itemView.findViewById<TextView>(R.id.tvMoney).text =
                        "-" + it.money
                    itemView.findViewById<TextView>(R.id.tvMoney)
                        .setTextColor(context.resources.getColor(R.color.app_textcolor))
                } else {
                    itemView.findViewById<TextView>(R.id.tvMoney)
                        .setTextColor(context.resources.getColor(R.color.red2))
                    itemView.findViewById<TextView>(R.id.tvMoney).text = "+" + it.money
                }
                itemView.findViewById<TextView>(R.id.tv_status).text =
                    if (TextUtils.isEmpty(data.content)) "" else data.content
                // A null balance is shown as 0.00 instead of leaving the previous row's value.
                itemView.findViewById<TextView>(R.id.tv_balance).text =
                    data.resultMoney ?: "0.00"
            }
        }

    }
}
