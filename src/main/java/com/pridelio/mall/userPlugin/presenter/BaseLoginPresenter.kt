package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.BaseView
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.user.UserManager
import com.pridelio.router.RouterClient

/**
 * What the ways of logging in share: storing the logged-in user, and opening the shop's
 * agreements, which the about screen opens too.
 */
abstract class BaseLoginPresenter<V : BaseView>(view: V) : BasePresenter<V>(view) {

    fun login(map: Map<*, *>) = login(UserBean(map))

    fun login(user: UserBean) = UserManager.getInstance().set(user)

    /**
     * Opens the web page of the URL key, with its title.
     */
    fun intoWeb(key: String) {
        addApiCallback(HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest(key)), object : ApiCallback<UrlBean> {
            override fun onSuccess(model: UrlBean) {
                RouterClient.get(CommonRouter::class.java).startWebActivity(context, model.url, model.titleCn)
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
