/*
 * Runs the phone verification screen: it sends an SMS code for a number, then binds or changes the
 * account's phone, reading every input from the BindPhoneView when each call is made. Both public
 * paths first call checkPhoneOrWx with type 2 and use flatMap so that a failed check stops the
 * chain with an ApiException. In sendSmsCode a passed check leads to the SMS request and a 60-step
 * countdown on the view's timeView. In bindPhone the check's data picks the next step: "1" shows a
 * merge dialog and "0" sends updateBindPhone at once. When bindType is 1, view.token is added to
 * each request.
 */
package com.pridelio.mall.userPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.request.CheckPhoneOrWxRequest
import com.pridelio.mall.http.bean.request.SendCodeRequest
import com.pridelio.mall.http.bean.request.UpdatePhoneRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.BindPhoneView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.utils.RxCountDown
import com.pridelio.mall.widget.dialog.PromptDialog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no fields of its own, so two calls made at different moments may read different phone or
 * code values from the view.
 */
class BindAndChangePhonePresenter(view: BindPhoneView) : BasePresenter<BindPhoneView>(view) {
    /**
     * Validates the number, checks it, then requests the code; runnable runs after the success
     * toast and before the countdown starts. The null last argument means no DoubleClickListener
     * is given for this request.
     */
    fun sendSmsCode(runnable: () -> Unit) {
        val phone = view.phone?.trim()
        // Checks and requests use the trimmed number, e.g. " 13800000000 " passes as 11 digits.
        if (TextUtils.isEmpty(phone?.trim())) {
            view.showErrorToast("请输入手机号")
            return
        }
        // Only the length is tested, so any 11 characters pass this step.
        if (phone!!.trim().length != 11) {
            view.showErrorToast("手机号格式不正确")
            return
        }
        // Which checkPhoneOrWx overload is used depends on bindType: 1 passes view.token and any
        // other value omits it.
        addApiCallbackDoubleClick(

                (if (view.bindType == 1) HttpApi[UserApi::class.java]
                        .checkPhoneOrWx(CheckPhoneOrWxRequest.builder().phone(phone).type(2).build(), view.token)
                else HttpApi[UserApi::class.java]
                        .checkPhoneOrWx(CheckPhoneOrWxRequest.builder().phone(phone).type(2).build())).flatMap(object : Function<BaseResponse<String>, Observable<BaseResponse<String>>> {
                    @Throws(Exception::class)
                    override fun apply(response: BaseResponse<String>): Observable<BaseResponse<String>> {
                        // Throwing here ends the chain before the SMS request is built, so a
                        // rejected number never gets a code.
                        if (!response.isSuccess) {
                            throw ApiException(response)
                        }
                        // The code goes to the trimmed number, which is the same value the check
                        // used.
                        return HttpApi[AppApi::class.java]
                                .sendSmsCode(SendCodeRequest(phone.trim())).subscribeOn(Schedulers.io())
                    }
                }), object : ApiCallback<String?> {
            override fun onSuccess(model: String?) {
                view.showRightToast("发送成功")
                runnable()
                // Counts down from 60, and each value v sets the label to "重新发送 vs" and keeps the
                // button disabled, for example "重新发送 59s". The Disposable is handed to
                // addSubscription as soon as the subscription starts.
                RxCountDown.countdown(60).subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                        addSubscription(d)
                    }

                    override fun onNext(value: Int) {
                        view?.timeView?.isEnabled = false
                        view?.timeView?.text = "重新发送 " + value + "s"
                        view?.timeView?.setTextColor(context.resources.getColor(R.color.app_textcolor3))
                    }

                    override fun onError(e: Throwable) {}
                    // When the count ends, the button is enabled again with the label "重新获取" and
                    // the app colour, so a new code can be asked for.
                    override fun onComplete() {
                        view?.timeView?.isEnabled = true
                        view?.timeView?.text = "重新获取"
                        view?.timeView?.setTextColor(context.resources.getColor(R.color.appcolor))
                    }
                })
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, null)
    }

    /**
     * Performs no local length check; the server's check result alone decides whether a merge
     * prompt, a direct update or nothing follows.
     */
    fun bindPhone(doubleClickListener: DoubleClickListener) {
        val phone = view.phone?.trim()
        addApiCallbackDoubleClick(
                (if (view.bindType == 1) HttpApi[UserApi::class.java]
                        .checkPhoneOrWx(CheckPhoneOrWxRequest.builder().phone(phone).type(2).build(), view.token)
                else HttpApi[UserApi::class.java]
                        .checkPhoneOrWx(CheckPhoneOrWxRequest.builder().phone(phone).type(2).build()))
                        .subscribeOn(Schedulers.io())
                        .flatMap(object : Function<BaseResponse<String>, Observable<BaseResponse<String>>> {
                            // The check is subscribed on Schedulers.io(), and apply starts any
                            // follow-up request as a side effect before it passes the original
                            // response on.
                            @Throws(Exception::class)
                            override fun apply(response: BaseResponse<String>): Observable<BaseResponse<String>> {
                                if (!response.isSuccess) {
                                    throw ApiException(response)
                                }
                                // "1": ask the user whether to merge before rebinding; "0": rebind directly
                                if ("1" == response.data) {
                                    // The dialog only offers to merge; the update request is sent
                                    // only if the right button ("确认合并") is tapped, and the left
                                    // button adds no listener here.
                                    addDelaYed {
                                        PromptDialog(context)
                                                .setContent(response.message)
                                                .setLeft("放弃合并").setRight("确认合并")
                                                .setRightClickListener(View.OnClickListener {
                                                    // When the screen is not changing a phone, the new
                                                    // SMS code is sent as both old and new code. For
                                                    // example, with isChangePhone false and smsCode
                                                    // "1234", both oldIdentifyCode and identifyCode are
                                                    // "1234".
                                                    val oldSmsCode = if (view.isChangePhone) view.oldSmsCode else view.smsCode
                                                    val phone = view.phone?.trim()
                                                    val code = view.smsCode
                                                    val observable = if (view.bindType == 1) HttpApi[UserApi::class.java]
                                                            .updateBindPhone(UpdatePhoneRequest.builder().phone(phone).oldIdentifyCode(oldSmsCode).identifyCode(code).build(), view.token)
                                                    else HttpApi[UserApi::class.java]
                                                            .updateBindPhone(UpdatePhoneRequest.builder().phone(phone).oldIdentifyCode(oldSmsCode).identifyCode(code).build())
                                                    addApiCallbackDoubleClick(observable, object : ApiCallback<String?> {
                                                        override fun onSuccess(model: String?) {
                                                            // The merge path reports true and, unlike
                                                            // changePhone, sends no broadcast and does not
                                                            // refresh UserManager.
                                                            view.bindSuccess(true)
                                                        }

                                                        override fun onFailure(code: Int, msg: String?) {
                                                            view.showErrorToast(msg)
                                                        }

                                                        override fun onCompleted() {}
                                                    }, doubleClickListener)
                                                })
                                                .show()
                                    }
                                } else if ("0" == response.data) {
                                    // Starts a separate request through changePhone; its callbacks
                                    // report the result, while this chain goes on to emit the
                                    // check response.
                                    changePhone(doubleClickListener)
                                }
                                // If data is neither "1" nor "0", nothing more happens after the
                                // check and the outer onSuccess stays silent.
                                return Observable.just(response)
                            }
                        }), object : ApiCallback<String?> {
                    override fun onSuccess(model: String?) {}
                    override fun onFailure(code: Int, msg: String?) {
                        // A failure without a message shows no toast.
                        if (msg != null) {
                            view.showErrorToast(msg)
                        }
                    }

                    override fun onCompleted() {}
                }, doubleClickListener)
    }

    /**
     * Sends updateBindPhone with the same code choice as the merge dialog and uses the token only
     * for bindType 1. Its onSuccess reports bindSuccess(false) so the view can tell this direct
     * path from a merge.
     */
    private fun changePhone(doubleClickListener: DoubleClickListener?) {
        val oldSmsCode = if (view.isChangePhone) view.oldSmsCode else view.smsCode
        val phone = view.phone?.trim()
        val code = view.smsCode
        addApiCallbackDoubleClick(
                if (view.bindType == 1) HttpApi[UserApi::class.java]
                        .updateBindPhone(UpdatePhoneRequest.builder().phone(phone).oldIdentifyCode(oldSmsCode).identifyCode(code).build(), view.token)
                else HttpApi[UserApi::class.java]
                        .updateBindPhone(UpdatePhoneRequest.builder().phone(phone).oldIdentifyCode(oldSmsCode).identifyCode(code).build()), object : ApiCallback<String?> {
            override fun onSuccess(model: String?) {
                // The "action_login_bind" broadcast goes out only for bindType 1, delivered at once
                // so that its login is stored. After that the cached user is refreshed before the
                // view is told.
                if (view.bindType == 1) {
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent(LoginWxPresenter.ACTION_LOGIN_BIND))
                }
                UserManager.getInstance().refresh()
                view.bindSuccess(false)
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, doubleClickListener)
    }
}
