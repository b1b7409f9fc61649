/*
 * Holds no state: each getBalanceInfo call sends a fresh balanceInfo request through
 * addApiCallback, and its callback talks to the view directly.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.response.BalanceInfo
import com.pridelio.mall.userPlugin.IView.BalanceInfoView

class BalanceInfoPresenter(view: BalanceInfoView) : BasePresenter<BalanceInfoView>(view) {

    /**
     * Loads the balance entry with that logId and hands it to the view; a failure shows its
     * message.
     */
    fun getBalanceInfo(logId: String) {
        // The logId goes into the request wrapped in a CommonParam.
        addApiCallback(HttpApi.get(UserApi::class.java).balanceInfo(CommonParam(logId)), object : ApiCallback<BalanceInfo> {
            override fun onSuccess(model: BalanceInfo?) {
                // A null body leaves the view untouched and shows no message.
                model?.let { view.initBalanceInfo(it) }
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
