/*
 * Binds a mixed list of income entries, where each IncomeBaseBean reports its own view type and
 * carries a payload whose class varies. getItemViewType reads that type, and onCreateViewHolder
 * turns type 1 into a record-style holder and every other value into a share-reward holder. Each
 * holder's setData then checks the payload's class before filling its views. The view type and the
 * payload class must agree: a holder handed the other payload class sets nothing, so a recycled
 * row would keep the previous item's content.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.IncomeRecordBean
import com.pridelio.mall.http.bean.response.MifansShareBean
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.model.IncomeBaseBean
import com.pridelio.utils.DensityUtils
import com.pridelio.widget.RoundImageView

/**
 * The star projection lets one list hold IncomeRecordBean and MifansShareBean payloads side by
 * side.
 */
class WalletIncomeAdapter(context: Context) : BaseAdapter<IncomeBaseBean<*>>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        isItem: Boolean
    ): RecyclerViewHolder<*> {
        // Only the exact value 1 selects the record layout. 0, 2 or any other type falls through
        // to the share layout, so a newly added type value would render with the share holder.
        return if (viewType == 1) WalletIncomeViewHolder(
            parent,
            R.layout.item_withdraw_record
        ) else MifansViewHolder(parent, R.layout.item_income_list)
    }

    override fun getItemViewType(position: Int): Int {
        // The type is taken from the item itself, not from its position, so reordering the list
        // keeps each row's layout.
        return getItem(position).getType()

    }

    inner class WalletIncomeViewHolder(parent: ViewGroup, layoutId: Int) :
        RecyclerViewHolder<IncomeBaseBean<*>>(parent, layoutId) {
        override fun setData(data: IncomeBaseBean<*>) {
            val incomeBean = data.getData()
            // The is check smart-casts the payload. Any other class leaves all three views
            // untouched.
            if (incomeBean is IncomeRecordBean) {
                itemView.findViewById<TextView>(R.id.title).text =
                    incomeBean.getRemarks().toString()
                itemView.findViewById<TextView>(R.id.time).text = incomeBean.getCreateTime()
                itemView.findViewById<TextView>(R.id.money).text =
                    incomeBean.getMoney().toString()
            }
        }
    }

    inner class MifansViewHolder(parent: ViewGroup, layoutId: Int) :
        RecyclerViewHolder<IncomeBaseBean<*>>(parent, layoutId) {

        override fun setData(data: IncomeBaseBean<*>) {
            val mifansShareBean = data.getData()
            if (mifansShareBean is MifansShareBean) {
                // dip2px converts 6dp to pixels for the current screen density, and all four
                // corners get that same radius.
                val radius = DensityUtils.dip2px(context,6f)
                itemView.findViewById<RoundImageView>(R.id.iv_goods).setRadius(radius,radius,radius,radius)
                ImageLoader.image().setImage(itemView.findViewById<RoundImageView>(R.id.iv_goods), mifansShareBean.getGoodsImgUrl())
                // Nullable text fields fall back to an empty string, so a missing value shows as
                // blank rather than as the previous row's text.
                itemView.findViewById<TextView>(R.id.tv_goods_name).text =
                    mifansShareBean.getGoodsName() ?: ""
                itemView.findViewById<TextView>(R.id.tv_goods_attribute).text =
                    mifansShareBean.getGoodsArray() ?: ""
                itemView.findViewById<TextView>(R.id.tv_order_no).text =
                    mifansShareBean.getOrderGoodsNo() ?: ""
                // The fixed label prefix is kept even when the nickname is null, so the row then
                // shows the label alone.
                itemView.findViewById<TextView>(R.id.tv_customer).text =
                    "下单人：${mifansShareBean.getNickName() ?: ""}"
                itemView.findViewById<TextView>(R.id.tv_order_status).text =
                    "订单状态：${mifansShareBean.getOrderStatusName() ?: ""}"

                itemView.findViewById<TextView>(R.id.tv_status_name).text =
                    mifansShareBean.getProfitStateName() ?: ""
                itemView.findViewById<TextView>(R.id.tv_money).text =
                    "奖励金额：¥${mifansShareBean.getProfit()}"
                itemView.findViewById<TextView>(R.id.tv_create_time).text =
                    mifansShareBean.getOrderCreateTime()
                // State 0 gets the yellow label with a hex-parsed color, and state 1 gets the blue
                // label. Any other value, such as 2 or -1, gets the pink label with red2. Every
                // branch sets both the background and the text color, so a recycled status label
                // is fully restyled.
                if (mifansShareBean.getProfitState() == 0) {
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setBackgroundResource(R.drawable.shape_label_yellow)
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setTextColor(Color.parseColor("#F08D00"))
                } else if (1 == mifansShareBean.getProfitState()) {
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setBackgroundResource(R.drawable.shape_label_blue)
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setTextColor(Color.parseColor("#3BD8E2"))
                } else {
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setBackgroundResource(R.drawable.shape_label_pink)
                    itemView.findViewById<TextView>(R.id.tv_status_name)
                        .setTextColor(context.resources.getColor(R.color.red2))
                }

            }
        }
    }
}
