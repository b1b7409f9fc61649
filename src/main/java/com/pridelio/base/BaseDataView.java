package com.pridelio.base;

/**
 * A screen that shows one piece of data its presenter loads.
 */
public interface BaseDataView<T> extends BaseView {

    void loadData(T t);
}
