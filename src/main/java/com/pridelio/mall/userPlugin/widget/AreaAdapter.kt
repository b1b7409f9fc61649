/*
 * Shows a list of AreaBean rows labeled by n, and marks the row whose v equals checkId with the
 * checked color and icon. Assigning checkId redraws every row, so callers only need to set it.
 */
package com.pridelio.mall.userPlugin.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.userPlugin.R

class AreaAdapter(context: Context) : BaseAdapter<AreaBean>(context) {

    /**
     * Every view type inflates the same row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> = AreaViewHolder(parent, R.layout.item_dialog_address)

    inner class AreaViewHolder(parent: ViewGroup, layoutId: Int) : BaseAdapter.RecyclerViewHolder<AreaBean>(parent, layoutId)
    {

        init {
            // Clicks anywhere on the row go to the holder itself.
            itemView.setOnClickListener(this)
        }

        override fun setData(data: AreaBean) {
            itemView.findViewById<TextView>(R.id.tvAreaName).text = data.n

            // Highlight the currently selected area
            if (checkId==data.v){
                itemView.findViewById<TextView>(R.id.tvAreaName).setTextColor(itemView.resources.getColor(R.color.app_textcolor))
                itemView.findViewById<ImageView>(R.id.ivAreaChecked).setImageResource(R.mipmap.ic_area_checked)
            }else{
                itemView.findViewById<TextView>(R.id.tvAreaName).setTextColor(itemView.resources.getColor(R.color.app_textcolor2))
                // The icon is cleared here because holders are recycled and may still show an
                // earlier checkmark.
                itemView.findViewById<ImageView>(R.id.ivAreaChecked).setImageResource(0)
            }
        }
    }


    /**
     * The default of -1 highlights no row unless some item has a v of -1.
     */
    var checkId = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

}
