package com.pridelio.base;

import com.pridelio.xrecyclerview.XRecyclerView;

/**
 * A screen showing a paged list: pulling the list down reloads it, scrolling to its end loads
 * the next page.
 */
public abstract class BaseListActivity<T, P extends BaseListPresenter<T, ?>> extends BaseActivity<P>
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

    @Override
    public void onRefresh() {
        mBasePresenter.getListData();
    }

    @Override
    public void onLoadMore() {
        mBasePresenter.getMoreListData();
    }
}
