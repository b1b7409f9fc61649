/*
 * Handles the first step of changing the bound phone, which is proving that the user still holds
 * the number stored for them. sendSmsCode asks the server to send a code to that stored number.
 * Once the send succeeds, it runs a countdown that keeps the view's timeView disabled and
 * relabelled until the countdown ends. checkSmsCode sends the typed code with the same number and,
 * on success, moves the view on to entering a new phone. Both methods read the number from
 * UserManager's current user, and any request failure shows the server's message.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.CheckSmsCodeRequest
import com.pridelio.mall.http.bean.request.SendCodeRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.BindPhoneOldView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.utils.RxCountDown
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Description:原手机验证
 */

class BindPhoneOldPresenter(view: BindPhoneOldView) : BasePresenter<BindPhoneOldView>(view) {
    /**
     * 发送验证码
     */
    fun sendSmsCode() {
        // The phone comes from the stored user rather than from input, so the code is requested
        // for the number already on the account.
        val user = UserManager.getInstance().get()
        addApiCallback(HttpApi.get(AppApi::class.java).sendSmsCode(SendCodeRequest(user.phone)),
                object : ApiCallback<String> {
                    override fun onCompleted() {

                    }

                    override fun onSuccess(model: String?) {
                        view.showRightToast("发送成功")
                        // The countdown starts only after the server accepts the send request, and
                        // its disposable is handed to addSubscription in onSubscribe. Each emitted
                        // value is shown as seconds left while the button stays disabled, so a
                        // value of 42 gives "重新发送 42s".
                        RxCountDown.countdown(60).subscribe(object : Observer<Int> {
                            override fun onSubscribe(d: Disposable) {
                                addSubscription(d)
                            }

                            override fun onNext(value: Int) {
                                view?.timeView?.setEnabled(false)
                                view?.timeView?.setText("重新发送 " + value + "s")
                                view?.timeView?.setTextColor(context.resources.getColor(R.color.app_textcolor3))
                            }

                            override fun onError(e: Throwable) {

                            }

                            // When the countdown ends, the button is enabled again and turned blue
                            // so that a new code can be requested.
                            override fun onComplete() {
                                view?.timeView?.setEnabled(true)
                                view?.timeView?.setText("重新发送")
                                view?.timeView?.setTextColor(context.resources.getColor(R.color.blue))

                            }

                        })
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }
                })
    }

    /**
     * 校验验证码
     */
    fun checkSmsCode(oldSmsCode: String,doubleClickListener: DoubleClickListener) {
        // The typed code is paired with the same stored phone that sendSmsCode used, and the
        // doubleClickListener is passed on to addApiCallbackDoubleClick along with the request.
        val user = UserManager.getInstance().get()
        addApiCallbackDoubleClick (HttpApi.get(UserApi::class.java).checkSmsCode(CheckSmsCodeRequest(user.phone, oldSmsCode)),
                object : ApiCallback<String> {
                    override fun onCompleted() {

                    }

                    override fun onSuccess(model: String?) {
                        view.stepInputNewPhone()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                },doubleClickListener)
    }
}
