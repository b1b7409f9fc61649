/*
 * Runs a WeChat login. It fetches the user's WeChat platform info through the Umeng share SDK,
 * sends its accessToken and openid to the server's WeChat login call, and parses the reply into a
 * UserBean. A user whose isBind equals 1 is logged in at once and the view is closed. Any other
 * user gets a local broadcast receiver registered and the bind-phone screen opened, and login
 * happens only when the ACTION_LOGIN_BIND broadcast arrives. The userBean field carries the parsed
 * user across that wait, and the receiver is unregistered when the broadcast arrives or in
 * onDestroy.
 */
package com.pridelio.mall.userPlugin.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSON
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.request.WxLoginRequest
import com.pridelio.mall.userPlugin.IView.ILoginView
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class LoginWxPresenter constructor(view: ILoginView) : BaseLoginPresenter<ILoginView>(view){

    override fun isNeedLoadingView() = true
    /**
     * Created lazily in initBindPhoneReceiver and set back to null on unregister, so one instance
     * at a time is held by the presenter.
     */
    private var bindPhoneReceiver: BindPhoneReceiver? = null

    /**
     * The listener is handed to addApiCallbackDoubleClick together with the whole request chain;
     * nothing runs until that chain is subscribed.
     */
    fun login(listener: DoubleClickListener) {
        addApiCallbackDoubleClick(Observable.create(ObservableOnSubscribe<BaseResponse<MutableMap<String, String?>>> { emitter ->
            UMShareAPI.get(context).getPlatformInfo(context as Activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {//获取微信登陆信息
                // Wraps the SDK's info map in a BaseResponse with code 200 so the flatMap below
                // takes the success branch; a null map gives null data.
                override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                    val response = BaseResponse<MutableMap<String, String?>>()
                    response.code = 200
                    response.data = p2?.toMutableMap()
                    emitter.onNext(response)
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }

                // Cancel and error both become code 1000 responses with a message, so the flatMap
                // throws an ApiException built from them instead of calling the server.
                override fun onCancel(p0: SHARE_MEDIA, p1: Int) {
                    val response = BaseResponse<MutableMap<String, String?>>()
                    response.code = 1000
                    response.message = "已取消授权"
                    emitter.onNext(response)
                }

                override fun onError(p0: SHARE_MEDIA, p1: Int, p2: Throwable?) {
                    val response = BaseResponse<MutableMap<String, String?>>()
                    response.code = 1000
                    response.message = "授权失败"
                    emitter.onNext(response)
                }

            })
        })
            .flatMap {
                //获取用户信息
                if (!it.isSuccess) throw ApiException(it)
                // The SDK map must hold the keys accessToken and openid; a missing key passes null
                // into WxLoginRequest.
                HttpApi.get(UserApi::class.java).loginByWx(WxLoginRequest(it.data["accessToken"], it.data["openid"]))
                .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io()), object:ApiCallback<String>{
            override fun onSuccess(model: String) {
                // The server reply arrives as a JSON string, parsed into a Map and handed to the
                // UserBean constructor.
                val userBean = UserBean(JSON.parseObject(model, Map::class.java))
                // Kept so BindPhoneReceiver can log in with this same user after the phone is
                // bound.
                this@LoginWxPresenter.userBean = userBean
                if (1 == userBean.isBind) {
                    login(userBean) //已绑定直接进入 登录方法
                    view.finish()
                } else {
                    // Registered before the bind screen opens so that screen's broadcast cannot
                    // arrive before anyone listens; 1 and the token are passed to
                    // startLoginBindPhoneActivity unchanged.
                    initBindPhoneReceiver()
                    RouterClient.get(UserRouter::class.java).startLoginBindPhoneActivity(context, 1, userBean.token)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }

        }, listener)
    }

    fun initBindPhoneReceiver() { //开启绑定后广播 得到广播后开始登录
        if (null == bindPhoneReceiver) bindPhoneReceiver = BindPhoneReceiver()
        // Listens through LocalBroadcastManager for ACTION_LOGIN_BIND only, so only broadcasts
        // sent within this app reach it.
        bindPhoneReceiver?.run { LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION_LOGIN_BIND))  }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so a receiver left from an unfinished bind does not outlive the presenter.
        unRegisterBindReceiver()
    }

    private fun unRegisterBindReceiver() {
        bindPhoneReceiver?.run {  LocalBroadcastManager.getInstance(context).unregisterReceiver(this) }
        bindPhoneReceiver = null
    }
    companion object {
        const val ACTION_LOGIN_BIND = "action_login_bind"
    }

    private var userBean: UserBean? = null
    inner class BindPhoneReceiver:BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // Unregistering first means a repeated broadcast cannot log in twice; with a null
            // userBean nothing else happens.
            if (ACTION_LOGIN_BIND == intent?.action){
                unRegisterBindReceiver()
                userBean?.run { login(this); view.finish() }
            }
        }
    }

}
