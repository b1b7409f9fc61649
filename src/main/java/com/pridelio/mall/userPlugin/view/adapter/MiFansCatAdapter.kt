/*
 * Lists categories as selectable rows, each with a truncated name and a selection mark. Row clicks
 * go to the holder's click handler.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.model.MifansCat

class MiFansCatAdapter(context: Context) : BaseAdapter<MifansCat>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return ThirdLevelHolder(parent, R.layout.item_cateogry_level3_list)
    }

    inner class ThirdLevelHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<MifansCat>(parent, layoutId) {
        override fun setData(data: MifansCat?) {
            data ?: return

            // Names longer than 8 characters are cut: "abcdefghij" (10) becomes "abcdefgh...",
            // while an 8-character name is shown unchanged.
            itemView.findViewById<TextView>(R.id.tv_name).text =
                    if (data.name.length > 8) "${data.name.substring(0, 8)}..." else data.name

            // Both branches set the icon and the bold flag, because recycled rows would otherwise
            // keep the previous item's selection look.
            if (data.isSelected) {
                itemView.findViewById<ImageView>(R.id.iv_selected)
                        .visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_name)
                        .paint.isFakeBoldText = true
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift
                // when selection changes.
                itemView.findViewById<ImageView>(R.id.iv_selected)
                        .visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_name)
                        .paint.isFakeBoldText = false
            }

        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
