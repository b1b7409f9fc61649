/*
 * Presenter for the wallet screen that looks up a web address by key and opens it in a web
 * activity through the router.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.userPlugin.IView.WalletView
import com.pridelio.router.RouterClient

class WalletPresenter(view: WalletView) : BasePresenter<WalletView>(view) {


    override fun onResume() {
        super.onResume()
    }

    /**
     * The request is built from key and passed, with the DoubleClickListener, to
     * addApiCallbackDoubleClick.
     */
    fun getUrl(key: String, doubleClickListener: DoubleClickListener) {

        addApiCallbackDoubleClick(
                HttpApi.get(AppApi::class.java)
                        .getUrl(UrlTypeRequest(key)),
                object : ApiCallback<UrlBean> {
                    override fun onFailure(code: Int, msg: String?) {

                    }

                    override fun onCompleted() {

                    }

                    // A null result is ignored; otherwise the web activity gets the returned url
                    // and titleCn. Failure and completion do nothing, so a failed lookup gives the
                    // user no feedback.
                    override fun onSuccess(model: UrlBean?) {
                        if (model==null){
                            return
                        }
                        RouterClient
                                .get(CommonRouter::class.java)
                                .startWebActivity(context, model.url,model.titleCn)
                    }

                }, doubleClickListener)
    }

}
