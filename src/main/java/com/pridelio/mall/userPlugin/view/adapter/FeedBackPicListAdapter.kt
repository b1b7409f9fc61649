/*
 * Builds a feedback-photo grid that mixes one "add" tile with picture tiles. The view type comes
 * straight from each item's own type field.
 */
package com.pridelio.mall.userPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.model.FeedBackImage

class FeedBackPicListAdapter(context: Context) : BaseAdapter<FeedBackImage>(context) {
    companion object {
        const val TYPE_ADD_BTN: Int = 0
        const val TYPE_PIC: Int = 1
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Only 0 (TYPE_ADD_BTN) gets the add tile; every other value, such as 1 or 5, falls through to
     * a picture tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return when (viewType) {
            TYPE_ADD_BTN ->
                AddBtnHolder(parent, R.layout.item_pic_add)
            else ->
                PicHolder(parent, R.layout.item_pic_feedback)
        }
    }

    inner class PicHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<FeedBackImage>(parent, layoutId) {
        override fun setData(data: FeedBackImage?) {
            data?:return
            // Loads the image from the item's path into a rounded-corner view with radius 4.
            ImageLoader.image()
                    .setRoundImage(itemView.findViewById<ImageView>(R.id.iv_pic),data.path,4)
        }

        init {
            // Only the delete icon is wired to the holder's click handler, so tapping the picture
            // itself does nothing here.
            itemView.findViewById<ImageView>(R.id.iv_delete)
                    .setOnClickListener(this)
        }
    }

    inner class AddBtnHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<FeedBackImage>(parent, layoutId) {
        override fun setData(data: FeedBackImage?) {

        }

        init {
            // The whole add tile is clickable, unlike picture tiles.
            itemView.setOnClickListener(this)
        }
    }
}
