package com.pridelio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridelio.xrecyclerview.XRecyclerView;

/**
 * A fragment showing a paged list: pulling the list down reloads it, scrolling to its end loads
 * the next page, and an empty list shows the layout getEmptyViewId names in its place.
 */
public abstract class BaseListFragment<T, P extends BaseListPresenter<T, ?>> extends BaseFragment<P>
        implements BaseListDataProView<T>, XRecyclerView.LoadingListener {

    @Override
    public abstract XRecyclerView getXRefreshView();

    /**
     * By default the adapter set on the list view.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseAdapter<T> getAdapter() {
        return (BaseAdapter<T>) getXRefreshView().getAdapter();
    }

    /**
     * The layout shown in place of an empty list; 0 for none.
     */
    public int getEmptyViewId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getEmptyViewId() != 0) {
            XRecyclerView list = getXRefreshView();
            ViewGroup parent = (ViewGroup) list.getParent();
            View emptyView = LayoutInflater.from(getContext()).inflate(getEmptyViewId(), parent, false);
            emptyView.setVisibility(View.GONE);
            parent.addView(emptyView, parent.indexOfChild(list) + 1);
            list.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRefresh() {
        mBasePresenter.getListData();
    }

    @Override
    public void onLoadMore() {
        mBasePresenter.getMoreListData();
    }
}
