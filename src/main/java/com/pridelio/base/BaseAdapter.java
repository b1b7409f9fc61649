package com.pridelio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list for a RecyclerView: subclasses make the holders, each holder shows one item and reports
 * clicks on the views it listens to as the item's position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.RecyclerViewHolder> {

    private final Context context;
    private List<T> data = new ArrayList<>();
    public OnItemClickListener onItemclicklistener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.adapter = this;
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        onItemclicklistener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Shows one item; as the click listener of its views it tells the adapter's listener.
     */
    public abstract static class RecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        private BaseAdapter<?> adapter;

        public RecyclerViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        public abstract void setData(T data);

        public Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.onItemclicklistener != null) {
                adapter.onItemclicklistener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
