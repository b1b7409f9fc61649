/*
 * The superclass constructor runs initView, which creates the adapter and wires the list and the
 * cancel row, and only after that does this constructor hand the items to the adapter. The
 * adapter's item listener closes the dialog, then reports the title at that position through
 * itemClickListener.
 */
package com.pridelio.mall.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.base.BaseAdapter;
import com.pridelio.mall.logic.R;

import java.util.List;

/**
 * Choices listed along the bottom of the screen, and 取消. A tap on a choice closes the dialog and
 * tells the listener its title and position.
 */
public class BottomSelectDialog extends CustomBottomSelectDialog {

    /**
     * Set in initView during the superclass constructor. It must keep no initializer, since a Java
     * field initializer runs after super() and would overwrite that adapter.
     */
    private ItemAdapter adapter;
    private OnItemClickListener itemClickListener;

    public BottomSelectDialog(Context context, List<String> items) {
        super(context, R.layout.dialog_bottom_select);
        // The adapter exists only once super() returns, so this is the earliest point where items
        // can be set.
        adapter.setData(items);
    }

    @Override
    public void initView(CustomBottomSelectDialog dialog) {
        adapter = new ItemAdapter(getContext());
        adapter.setItemClickListener((view, position) -> {
            dismiss();
            if (itemClickListener != null) {
                // The title is read back from the adapter by position, so it matches the list the
                // dialog was built with.
                itemClickListener.onItemClick(adapter.getItem(position), position);
            }
        });
        RecyclerView list = findViewById(R.id.recBottomSelect);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        findViewById(R.id.tvBottomCancel).setOnClickListener(v -> dismiss());
    }

    public BottomSelectDialog setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(String title, int position);
    }

    private static class ItemAdapter extends BaseAdapter<String> {

        ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            return new RecyclerViewHolder<String>(parent, R.layout.item_bottom_dialog) {
                {
                    // The holder is its own click listener; without this line, taps on a row never
                    // reach it.
                    itemView.setOnClickListener(this);
                }

                @Override
                public void setData(String title) {
                    ((TextView) itemView.findViewById(R.id.tvItemTitle)).setText(title);
                }
            };
        }
    }
}
