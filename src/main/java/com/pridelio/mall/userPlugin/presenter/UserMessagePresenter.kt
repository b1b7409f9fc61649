/*
 * Supplies the paged request for user messages, which BaseListPresenter calls with a page number
 * for each load and then hands the results to the UserMessageView.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.BasePageRequest
import com.pridelio.mall.http.bean.response.UserMessageBean
import com.pridelio.mall.userPlugin.IView.UserMessageView
import io.reactivex.Observable

class UserMessagePresenter(view: UserMessageView) : BaseListPresenter<UserMessageBean,UserMessageView>(view) {


    /**
     * The page number is sent as-is. isLoadMore is not used by this request.
     */
    override fun getListObservable(page: Int, isLoadMore: Boolean): Observable<out IPageResponse<UserMessageBean>> {

        // Each call builds a new UserApi proxy and wraps the page number in a BasePageRequest, as
        // in the system-message list.
        return HttpApi.get(UserApi::class.java).getUserMessage(BasePageRequest(page))

    }
}
