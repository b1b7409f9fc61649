package com.pridelio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's rows: each holder binds one item, and a holder set as a view's click listener reports
 * its row's position to onItemclicklistener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.RecyclerViewHolder<?>> {

    protected Context context;
    private List<T> data = new ArrayList<>();
    public OnItemClickListener onItemclicklistener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * The holder for a row of the given type; every row of this adapter is an item.
     */
    public abstract RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    @Override
    public RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerViewHolder<?> holder, int position) {
        holder.adapter = this;
        holder.itemPosition = position;
        ((RecyclerViewHolder<T>) holder).setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Shows the given list; later changes to it show after notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener onItemclicklistener) {
        this.onItemclicklistener = onItemclicklistener;
    }

    /**
     * A row's views, inflated from a layout, bound to one item at a time.
     */
    public abstract static class RecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        private BaseAdapter<?> adapter;
        private int itemPosition;

        public RecyclerViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        public abstract void setData(T data);

        public Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            if (adapter.onItemclicklistener != null) {
                adapter.onItemclicklistener.onItemClick(v, itemPosition);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
