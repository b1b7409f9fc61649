/*
 * Supplies BaseListPresenter with pages of withdrawal records fetched from UserApi.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.WithdrawRecordBean
import com.pridelio.mall.http.bean.request.BasePageRequest
import com.pridelio.mall.userPlugin.IView.WalletWithdrawRecordView
import io.reactivex.Observable

class WalletWithdrawRecordPresenter(view: WalletWithdrawRecordView) : BaseListPresenter<WithdrawRecordBean, WalletWithdrawRecordView>(view) {


    /**
     * Wraps only the page number in a BasePageRequest and returns the server's paged response
     * unchanged; isLoadMore does not change the request.
     */
    override fun getListObservable(page: Int, isLoadMore: Boolean): Observable<out IPageResponse<WithdrawRecordBean>> {

        return HttpApi.get(UserApi::class.java)
                .getWithdrawRecord(BasePageRequest(page))

    }
}
