/*
 * Loads the logged-in user's Mili detail and opens web pages chosen by key for a MiliDetailView.
 * getMiliDetail asks LiveUserApi for the detail by the current userId and passes a non-null result
 * to initMiliDetail. getUrl asks AppApi for the URL bound to a key and opens it in the common web
 * activity, titled with titleCn. The two calls share no state.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.LiveUserApi
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.http.bean.response.MiliDetail
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.MiliDetailView
import com.pridelio.router.RouterClient

class MiliDetailPresenter constructor(view: MiliDetailView) : BasePresenter<MiliDetailView>(view) {

    fun getMiliDetail() {
        // With no login no request is made and the view is left unchanged.
        if (UserManager.getInstance().isLogin) {
            addApiCallback(HttpApi.get(LiveUserApi::class.java).getMiliDetail(UserManager.getInstance().get().userId), object: ApiCallback<MiliDetail?> {

                override fun onSuccess(model: MiliDetail?) {
                    // A null body is dropped silently, so the view keeps whatever it showed
                    // before.
                    if (model != null)
                        view.initMiliDetail(model)
                }

                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                }

                override fun onCompleted() {}

            })
        }
    }
    /**
     * The DoubleClickListener goes to addApiCallbackDoubleClick along with the request; a failure
     * or a null UrlBean opens nothing and shows no message.
     */
    fun getUrl(key:String, doubleClickListener: DoubleClickListener) {
        addApiCallbackDoubleClick(HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest(key)),
                object: ApiCallback<UrlBean?> {
                    override fun onSuccess(model: UrlBean?) {
                        if (null != model) {
                            RouterClient.get(CommonRouter::class.java)
                                    .startWebActivity(context, model.url,  model.titleCn)
                        }
                    }
                    override fun onFailure(code: Int, msg: String?) {}
                    override fun onCompleted() {}
                }, doubleClickListener)
    }
}
