package com.pridelio.base;

import com.pridelio.http.callback.ApiCallback;
import com.pridelio.http.model.IPageResponse;
import com.pridelio.mall.http.bean.PageBean;

import io.reactivex.Observable;

/**
 * Loads a list page by page: a refresh shows the first page, a load-more appends the next one,
 * and after the page numbered pageCount the list asks for no more.
 */
public abstract class BaseListPresenter<T, V extends BaseListDataProView<T>> extends BasePresenter<V> {

    /**
     * The last page shown; pages count from 1.
     */
    private int page;

    public BaseListPresenter(V view) {
        super(view);
    }

    /**
     * The request for the given page.
     */
    public abstract Observable<? extends IPageResponse<T>> getListObservable(int page, boolean isLoadMore);

    /**
     * Loads the first page in place of what the list shows.
     */
    public void getListData() {
        load(1, false);
    }

    /**
     * Appends the page after the last one shown.
     */
    public void getMoreListData() {
        load(page + 1, true);
    }

    private void load(final int page, final boolean isLoadMore) {
        addApiCallback(getListObservable(page, isLoadMore), new ApiCallback<PageBean<T>>() {
            @Override
            public void onSuccess(PageBean<T> model) {
                BaseListPresenter.this.page = page;
                BaseAdapter<T> adapter = view.getAdapter();
                if (isLoadMore) {
                    adapter.getData().addAll(model.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setData(model.getList());
                }
                view.getXRefreshView().setNoMore(page >= model.getPageCount());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showErrorToast(msg);
            }

            @Override
            public void onCompleted() {
                if (isLoadMore) {
                    view.getXRefreshView().loadMoreComplete();
                } else {
                    view.getXRefreshView().refreshComplete();
                }
            }
        });
    }
}
