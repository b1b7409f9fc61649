/*
 * Handles login by SMS verification code. sendSmsCode checks the phone number, requests a code
 * and, once sending succeeds, runs a 60-step countdown on the view's resend control. login submits
 * the phone and code; depending on the hasPwd flag in the response it either completes the login
 * or asks the user to set a password first. Both requests go through the inherited
 * addApiCallbackDoubleClick with the caller's DoubleClickListener, and the countdown's Disposable
 * is registered with the presenter through addSubscription.
 */
package com.pridelio.mall.userPlugin.presenter

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.SendCodeRequest
import com.pridelio.mall.http.bean.request.SmsCodeLoginRequest
import com.pridelio.mall.userPlugin.IView.LoginSmsView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.utils.RxCountDown
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
* 验证码登陆
*/
class LoginSmsPresenter(view:LoginSmsView) : BaseLoginPresenter<LoginSmsView>(view) {

    fun sendSmsCode(phone: String,doubleClickListener:DoubleClickListener) {

        // Whitespace-only input counts as empty; the trimmed number is also what gets sent.
        if (TextUtils.isEmpty(phone.trim())) {
            view.showErrorToast("请输入手机号")
            return
        }

        // Any trimmed length other than 11 is rejected, e.g. a 10-digit "1380013800" shows the
        // format error and sends nothing.
        if (phone.trim().length != 0 && phone.trim().length != 11) {
            view.showErrorToast("手机号格式不正确")
            return
        }
        addApiCallbackDoubleClick(HttpApi.get(AppApi::class.java).sendSmsCode(SendCodeRequest(phone.trim()))
                , object : ApiCallback<String>{
            override fun onSuccess(model: String?) {
                view.showRightToast("发送成功")
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the control usable.
                RxCountDown.countdown(60).subscribe(object : Observer<Int>{
                    override fun onNext(value: Int) {
                        // Each emitted value keeps timeView disabled and is written into the label
                        // followed by "s", so no second code can be requested while it runs.
                        view?.timeView?.isEnabled = false
                        view?.timeView?.text = "重新发送 $value" +"s"
                        view?.timeView?.setTextColor(context.resources.getColor(R.color.app_textcolor3))
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the Disposable adds the countdown to the presenter's
                        // subscriptions rather than leaving it untracked.
                        this@LoginSmsPresenter.addSubscription(d)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        // On completion the control is re-enabled with the retry label and the app
                        // accent colour.
                        view?.timeView?.isEnabled = true
                        view?.timeView?.text = "重新获取"
                        view?.timeView?.setTextColor(context.resources.getColor(R.color.appcolor))
                    }

                })
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        },doubleClickListener)
    }

     fun login(phone: String, identifyCode: String,doubleClickListener:DoubleClickListener) {
        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java).loginBySmsCode(SmsCodeLoginRequest(phone,identifyCode))
                , object : ApiCallback<String>{
            override fun onSuccess(model: String) {
                val map=JSON.parseObject(model,Map::class.java)
                // Only an Int equal to 1 counts as having a password; a missing key, null, or
                // another type such as a Long or the string "1" takes the set-password branch.
                val hasPwd = map["hasPwd"]
                if (hasPwd is Int && 1 == hasPwd) {
                    // The this@ qualifier selects the inherited login(Map), not this two-argument
                    // login.
                    this@LoginSmsPresenter.login(map)
                    view.finish()
                }else{
                    // First-time accounts are not logged in here; nothing happens until the user
                    // presses the dialog's right button.
                    PromptDialog(context)
                            .setContent("检测到您的账号为第一次登录， 请设置登录密码。")
                            .setRightClickListener(View.OnClickListener {
                                // The SMS code and phone are passed on to the set-password screen,
                                // then this screen closes.
                                RouterClient.get(UserRouter::class.java).startLoginSetPassWordActivity(this@LoginSmsPresenter.context,identifyCode,phone)
                                view.finish()
                            }).show()
                }
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        },doubleClickListener)
    }


}
