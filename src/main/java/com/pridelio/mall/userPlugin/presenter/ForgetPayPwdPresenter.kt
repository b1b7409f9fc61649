/*
 * Runs the reset of the payment password for the logged-in user. The phone number is never typed
 * in: each request reads it from the stored user in UserManager. The view drives three calls in
 * order. getSmsCode sends a code and counts down on the view's resend label. checkSmsCode checks
 * the code and moves the view to the new-password step. forgetPassWord then sends the phone, the
 * code held in view.smsCodeText and the new password, so that field must still hold the code that
 * was checked.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.CheckSmsCodeRequest
import com.pridelio.mall.http.bean.request.ForgetPwdRequest
import com.pridelio.mall.http.bean.request.SendCodeRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ForgetPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.utils.RxCountDown

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ForgetPayPwdPresenter(view: ForgetPayPwdView) : BaseLoginPresenter<ForgetPayPwdView>(view) {

    /**
     * 获取短信验证码
     */
    fun getSmsCode(): Boolean {
        // phone!! throws NullPointerException when the stored user has no phone, before any
        // request is built.
        addApiCallback(HttpApi.get(AppApi::class.java).sendSmsCode(SendCodeRequest(phone!!)),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.showRightToast("发送成功")
                        // Starts the resend countdown only after the send succeeds. Each tick
                        // disables the label and shows the remaining value, so 60 shows "重新发送
                        // 60s". onComplete enables the label again and restores the plain text.
                        RxCountDown.countdown(60)
                                .subscribe(object : Observer<Int> {
                                    override fun onSubscribe(d: Disposable) {
                                        // The countdown's disposable goes to the base presenter's
                                        // addSubscription, along with the request's own
                                        // subscription.
                                        addSubscription(d)
                                    }

                                    override fun onNext(value: Int) {
                                        view?.timeView?.isEnabled = false
                                        view?.timeView?.text = "重新发送 " + value + "s"
                                        // context!! throws if the presenter has no context when a
                                        // tick arrives.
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
        // Always returns true. The request only starts here, so true does not mean the send
        // succeeded.
        return true
    }

    /**
     * 忘记支付密码
     */
    fun forgetPassWord(passWord: String, doubleClickListener: DoubleClickListener) {
        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java)
                .forgetPayPwd(ForgetPwdRequest(phone!!, view.smsCodeText, passWord))
                .map {
                    if (it.code == 1000) {
                        addDelaYed(Runnable { view?.stepInputSms() })
                    }
                    it
                }, object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showErrorToast("修改成功")
                view.finish()
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        }, doubleClickListener)
    }

    /**
     * No backing field: each read asks UserManager again, so a change to the stored user shows up
     * in the next request.
     */
    private val phone: String?
        get() = UserManager.getInstance().get().phone


    /**
     * 检查短信验证码
     */
    fun checkSmsCode(identifyCode: String, doubleClickListener: DoubleClickListener) {
        // Success only moves the view forward. forgetPassWord later reads the code again from the
        // view, not from identifyCode.
        addApiCallbackDoubleClick(HttpApi.get(UserApi::class.java).checkSmsCode(CheckSmsCodeRequest(phone!!, identifyCode)),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.stepInputNewPwd()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {

                    }
                }, doubleClickListener)
    }
}
