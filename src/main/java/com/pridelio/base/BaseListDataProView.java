package com.pridelio.base;

import com.pridelio.xrecyclerview.XRecyclerView;

/**
 * A screen showing a paged list: the list view and the adapter its pages go into.
 */
public interface BaseListDataProView<T> extends BaseView {

    XRecyclerView getXRefreshView();

    BaseAdapter<T> getAdapter();
}
