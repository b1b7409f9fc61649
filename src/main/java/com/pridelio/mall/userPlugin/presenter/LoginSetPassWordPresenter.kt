/*
 * Resets a forgotten password and then logs straight in with it, as one chained request handed to
 * the inherited addApiCallbackDoubleClick with the caller's DoubleClickListener. The reset
 * response is checked inside flatMap, and only a successful reset leads to the password login
 * whose JSON string reaches onSuccess. phone and code may be null and are passed on unchanged.
 */
package com.pridelio.mall.userPlugin.presenter

import com.alibaba.fastjson.JSON
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.ForgetPwdRequest
import com.pridelio.mall.http.bean.request.PasswordLoginRequest
import com.pridelio.mall.userPlugin.IView.LoginSetPassWordView
import io.reactivex.schedulers.Schedulers

/**
* 重设密码
*/

class LoginSetPassWordPresenter(view:LoginSetPassWordView) : BaseLoginPresenter<LoginSetPassWordView>(view) {

    fun forgetPassWord(phone: String?, code: String?, passWord: String,doubleClickListener:DoubleClickListener) {
        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java).forgetPwd(ForgetPwdRequest(phone,code,passWord))
                .flatMap {
                    // Throwing ApiException with the reset response ends the chain here, so the
                    // login request is never made and the stream errors instead of emitting a
                    // login result.
                    if (!it.isSuccess) {
                       throw ApiException(it)
                    }
                        // password reset succeeded, log in with the new password
                        HttpApi.get(UserApi::class.java).loginByPassWord(PasswordLoginRequest(phone, passWord)).subscribeOn(Schedulers.io())
                }.subscribeOn(Schedulers.io())
                ,
                object : ApiCallback<String> {
                    override fun onSuccess(model: String) {
                        // The same completion as the password login: the parsed map goes to the
                        // inherited login(Map) before the view is finished.
                        login(JSON.parseObject(model,Map::class.java))
                        view.finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {
                    }
                },doubleClickListener)
    }

}
