/*
 * Checks a typed payment password with the server and reports the outcome through the view's
 * checkSuccess or checkFail. The doubleClickListener is passed to addApiCallbackDoubleClick
 * together with the request.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.ValidPayPwdRequest
import com.pridelio.mall.userPlugin.IView.CheckPayPwdView

class CheckPayPwdPresenter(view: CheckPayPwdView) : BasePresenter<CheckPayPwdView>(view) {
    /**
     * 校验支付密码
     */
    fun checkPayPwd(passWord: String,doubleClickListener: DoubleClickListener) {
        addApiCallbackDoubleClick (HttpApi.get(UserApi::class.java).validPayPwd(ValidPayPwdRequest(passWord)),
                object : ApiCallback<String> {
                    override fun onCompleted() {
                    }

                    override fun onSuccess(model: String?) {
                        // The answer counts as a match only when it is exactly the string "true".
                        // The reply "true" calls checkSuccess, while "false", "TRUE" or null all
                        // call checkFail.
                        if (true.toString() == model) {
                            view.checkSuccess()
                        } else {
                            view.checkFail()
                        }
                    }

                    // Request failures show their message and call neither checkSuccess nor checkFail.
                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                },doubleClickListener)
    }
}
