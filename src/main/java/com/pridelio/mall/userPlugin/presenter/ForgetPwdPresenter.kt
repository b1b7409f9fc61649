/*
 * Runs the reset of the login password for a phone number the user types in. getSmsCode checks the
 * number locally before it sends a code, then runs the same resend countdown on the view's label.
 * checkSmsCode checks the code and moves the view to the new-password step. forgetPassWord sends
 * the reset and then branches on whether a user is logged in. A logged-in user's stored record is
 * removed and a finish broadcast goes out. Otherwise the reset is chained to a password login,
 * whose response is handed to the base presenter's login.
 */
package com.pridelio.mall.userPlugin.presenter

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.pridelio.base.TokenReceiver
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.CheckSmsCodeRequest
import com.pridelio.mall.http.bean.request.ForgetPwdRequest
import com.pridelio.mall.http.bean.request.PasswordLoginRequest
import com.pridelio.mall.http.bean.request.SendCodeRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ForgetPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.utils.RxCountDown

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ForgetPwdPresenter(view: ForgetPwdView) : BaseLoginPresenter<ForgetPwdView>(view) {

    /**
     * 发送检证码
     */
    fun getSmsCode(phone: String): Boolean {
        // Both checks and the request use the trimmed number. "12345678901 " trims to 11
        // characters and passes, while "1234567890" fails with the format toast.
        if (TextUtils.isEmpty(phone.trim())) {
            view.showErrorToast("请输入手机号")
            return false
        }
        // Only the length is checked, so any 11 characters pass, including letters.
        if (phone.trim().length != 11) {
            view.showErrorToast("手机号格式不正确")
            return false
        }
        addApiCallback(HttpApi.get(AppApi::class.java)
                .sendSmsCode(SendCodeRequest(phone.trim())),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.showRightToast("发送成功")
                        // The countdown starts only after the send succeeds and ticks the label
                        // down from 60. onComplete makes the label usable again.
                        RxCountDown.countdown(60)
                                .subscribe(object : Observer<Int> {
                                    override fun onSubscribe(d: Disposable) {
                                        // The disposable goes to the base presenter's
                                        // addSubscription.
                                        addSubscription(d)
                                    }

                                    override fun onNext(value: Int) {
                                        view?.timeView?.isEnabled = false
                                        view?.timeView?.text = "重新发送 " + value + "s"
                                        view?.timeView?.setTextColor(context!!.resources.getColor(R.color.app_textcolor3))
                                    }

                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {
                                        view?.timeView?.isEnabled = true
                                        view?.timeView?.text = "重新发送"
                                        view?.timeView?.setTextColor(context!!.resources.getColor(R.color.blue))
                                    }
                                })
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {

                    }
                })
        // Returns true once the request has started and false when validation fails, so callers
        // can tell whether a code was requested.
        return true
    }

    /**
     * 忘记密码
     */
    fun forgetPassWord(phone: String, smsCode: String, passWord: String, doubleClickListener: DoubleClickListener) {
        // The branch is chosen once, at call time, from the current login state.
        if (UserManager.getInstance().isLogin){
            addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java)
                    .forgetPwd(ForgetPwdRequest(phone, smsCode, passWord)), object : ApiCallback<String> {
                override fun onSuccess(model: String?) {
                    // The stored user is deleted before the broadcast goes out, so whatever
                    // handles the broadcast no longer sees a logged-in user. The view is not
                    // finished here.
                    UserManager.getInstance().delete()
                    TokenReceiver.sendFinishBroadcast(context, "登陆密码被修改，请重新登录")
                }

                override fun onFailure(code: Int, msg: String) {
                    view.showErrorToast(msg)
                }

                override fun onCompleted() {

                }
            }, doubleClickListener)
        }
        else {
            addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java)
                    .forgetPwd(ForgetPwdRequest(phone, smsCode, passWord))
                    .flatMap {
                        // A failed reset throws ApiException, which ends the chain. The login
                        // request is never made and the error reaches onFailure.
                        if (!it.isSuccess) throw ApiException(it)
                        // Logs in with the same phone and the password that was just set.
                        HttpApi.get(UserApi::class.java).loginByPassWord(PasswordLoginRequest(phone, passWord))
                                .subscribeOn(Schedulers.io())
                    }
                    .subscribeOn(Schedulers.io()), object : ApiCallback<String> {
                override fun onSuccess(model: String) {
                    // The login response string is parsed into a Map for login(). JSON.parseObject
                    // throws if the body is not valid JSON, and then view.finish is never reached.
                    login(JSON.parseObject(model, Map::class.java))
                    view.finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                }

                override fun onCompleted() {

                }
            }, doubleClickListener)
        }
    }

    /**
     * 检查短信验证码
     */
    fun checkSmsCode(phone: String, identifyCode: String, doubleClickListener: DoubleClickListener) {
        // phone and identifyCode are sent exactly as given, without the trimming that getSmsCode
        // applies.
        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java)
                .checkSmsCode(CheckSmsCodeRequest(phone, identifyCode)),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.stepInputNewPassword()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {

                    }
                }, doubleClickListener)

    }

}
