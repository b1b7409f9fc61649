/*
 * Login screen with a Wx login button, a phone login button, a back button and links to the
 * platform agreement and the privacy policy. Most handlers delegate to LoginWxPresenter, which
 * createPresenter builds and which is reached as mBasePresenter. Phone login instead goes through
 * UserRouter via RouterClient. Activity results are forwarded to UMShareAPI, and finish events are
 * filtered before the base class sees them.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.userPlugin.IView.ILoginView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.LoginWxPresenter
import com.pridelio.router.RouterClient
import com.umeng.socialize.UMShareAPI

class LoginActivity : BaseActivity<LoginWxPresenter>(), ILoginView, View.OnClickListener {
    /**
     * initTitleBar passes this activity to ToolBarHelper as its listener. The body is empty, so
     * any click routed here has no effect.
     */
    override fun onClick(v: View?) {
    }

    override fun createPresenter(): LoginWxPresenter = LoginWxPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setToolbarListener(this)
    }

    override fun initView() {
    }

    override fun initData() {
//        监听微信按钮
        findViewById<Button>(R.id.btnLoginWx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // login receives a DoubleClickListener and decides when to call it. Each call sets
                // the Wx button's enabled state to the given value.
                mBasePresenter.login(object : DoubleClickListener {
                    override fun onEnabledState(enabled: Boolean) {
                        findViewById<Button>(R.id.btnLoginWx).isEnabled = enabled
                    }
                })
            }
        })
//        监听手机登录按钮
        findViewById<Button>(R.id.btnLoginPhone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouterClient.get(UserRouter::class.java).startLoginPhoneActivity(this@LoginActivity)
            }

        })
//        监听返回
        findViewById<ImageView>(R.id.tvBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
//        监听平台协议
        findViewById<TextView>(R.id.tvPlatformAgreement).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The presenter is told which page to open through a UrlTypeRequest constant. The
                // privacy link below does the same with PRIVACY_PROTOCOL.
                mBasePresenter.intoWeb(UrlTypeRequest.PLATFORM_AGREEMENT)
            }
        })
//        监听隐私政策
        findViewById<TextView>(R.id.tvPrivacyProtocol).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBasePresenter.intoWeb(UrlTypeRequest.PRIVACY_PROTOCOL)
            }
        })
    }

    /**
     * The parent's finish handling runs only when the intent carries a message_info string array
     * that has no element equal to "重新登录". For example, an array holding only another message
     * finishes as usual, while a missing array or one containing that element leaves this screen
     * open.
     */
    override fun onFinishEvent(action: Intent?) {
        val stringArrayExtra = action?.getStringArrayExtra("message_info")
        if (stringArrayExtra != null && !stringArrayExtra.contains("重新登录")) {
            super.onFinishEvent(action)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, and then the same request code, result code and data are passed to the
        // UMShareAPI instance for this activity, so it can handle results from flows it started.
        UMShareAPI.get(this@LoginActivity).onActivityResult(requestCode, resultCode, data)
    }
}
