/*
 * Supplies the paged request for system messages, which BaseListPresenter calls with a page number
 * for each load and then hands the results to the SysMessageView.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.BasePageRequest
import com.pridelio.mall.http.bean.response.SysMessageBean
import com.pridelio.mall.userPlugin.IView.SysMessageView
import io.reactivex.Observable

class SysMessagePresenter(view: SysMessageView) : BaseListPresenter<SysMessageBean,SysMessageView>(view) {


    /**
     * The page number is sent as-is. isLoadMore is not used by this request.
     */
    override fun getListObservable(page: Int, isLoadMore: Boolean): Observable<out IPageResponse<SysMessageBean>> {

        // Each call builds a new UserApi proxy and wraps the page number in a BasePageRequest.
        return HttpApi.get(UserApi::class.java).getSysMessage(BasePageRequest(page))
    }
}
