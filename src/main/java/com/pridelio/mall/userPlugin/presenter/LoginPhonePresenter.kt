/*
 * Logs in with a phone number and password. login builds a PasswordLoginRequest and hands it, a
 * callback and the caller's DoubleClickListener to the inherited addApiCallbackDoubleClick. On
 * success the response string is parsed as a JSON map for the inherited login(Map), then the view
 * closes; on failure only the message is shown.
 */
package com.pridelio.mall.userPlugin.presenter

import com.alibaba.fastjson.JSON
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.PasswordLoginRequest
import com.pridelio.mall.userPlugin.IView.LoginPhoneView

/**
* 手机密码登陆
*/
class LoginPhonePresenter(view:LoginPhoneView) : BaseLoginPresenter<LoginPhoneView>(view) {

    fun login(phone:String, password:String,doubleClickListener:DoubleClickListener){

        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java).loginByPassWord(PasswordLoginRequest(phone,password))
                , object : ApiCallback<String>{
            override fun onSuccess(model: String) {
                login(JSON.parseObject(model,Map::class.java))
                view.finish()
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        },doubleClickListener)
    }


}
