/*
 * Holds no state. Its only override turns the page number into a BasePageRequest for UserApi's
 * balance flow call, and it differs from WalletTicketTransFlowPresenter only in that call.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BaseListDataProView
import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.BasePageRequest
import com.pridelio.mall.http.bean.response.TransFlowBean
import io.reactivex.Observable

/**
 * Paged list of the user's balance entries, newest first.
 */
class WalletBalanceTransFlowPresenter(view: BaseListDataProView<TransFlowBean>) : BaseListPresenter<TransFlowBean, BaseListDataProView<TransFlowBean>>(view) {

    /**
     * page is wrapped unchanged into the request, as the base list presenter passes it.
     */
    override fun getListObservable(page: Int, isLoadMore: Boolean): Observable<out IPageResponse<TransFlowBean>> {
        return HttpApi.get(UserApi::class.java).getBalanceTransFlow(BasePageRequest(page))
    }
}
