/*
 * Builds the settings screen. The login-password and pay-password rows open screens obtained from
 * RouterClient, and three switches mirror boolean keys in BaseConfig. The clear-cache row shows a
 * delayed success toast. All wiring happens in initData, and the screen keeps no state of its own:
 * the switch values live only in BaseConfig.
 */
package com.pridelio.mall.userPlugin.view

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.Switch
import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.SettingView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.SettingPresenter
import com.pridelio.router.RouterClient

class SettingActivity : BaseActivity<SettingPresenter>(), SettingView {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("设置").setToolbarListener(this)
    }

    override fun initView() {
    }

    override fun initData() {
        // A logged-in user whose stored phone is empty gets an error toast and is sent to bind a
        // phone. The handler then returns, so the reset screen does not open as well. Everyone
        // else, including users who are not logged in, goes straight to startForgetPwdActivity.
        findViewById<LinearLayout>(R.id.llLoginPwd).setOnClickListener {
            if (UserManager.getInstance().isLogin()&& TextUtils.isEmpty(UserManager.getInstance().get().getPhone())){
                showErrorToast("请先绑定手机号")
                RouterClient.get(UserRouter::class.java).startBindAndChangePhoneActivity(this)
                return@setOnClickListener
            }
            RouterClient.get(UserRouter::class.java).startForgetPwdActivity(this)
        }
        BaseConfig.get("")
        findViewById<LinearLayout>(R.id.llPayPwd).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startForgetPayPwdActivity(this)
        }

        // Each switch is set from its stored value before it gets a listener, so restoring the
        // saved state does not write it back to BaseConfig.
        var switchWifiHdImage=findViewById<Switch>(R.id.switchWifiHdImage)
        switchWifiHdImage.isChecked= BaseConfig.getBoolean("switch_wifi_hd_image")
        var switchWifiAutoDownload=findViewById<Switch>(R.id.switchWifiAutoDownload)
        switchWifiAutoDownload.isChecked= BaseConfig.getBoolean("switch_wifi_auto_download")
        var switchWifiHdVideo=findViewById<Switch>(R.id.switchWifiHdVideo)
        switchWifiHdVideo.isChecked= BaseConfig.getBoolean("switch_wifi_hd_video")
        // Every toggle is written at once under the same key it was read from, so the next visit
        // shows the last choice.
        findViewById<Switch>(R.id.switchWifiHdImage).setOnCheckedChangeListener { buttonView, isChecked ->
            BaseConfig.put("switch_wifi_hd_image",isChecked)
        }
        findViewById<Switch>(R.id.switchWifiAutoDownload).setOnCheckedChangeListener { buttonView, isChecked ->
            BaseConfig.put("switch_wifi_auto_download",isChecked) }
        findViewById<Switch>(R.id.switchWifiHdVideo).setOnCheckedChangeListener { buttonView, isChecked ->
            BaseConfig.put("switch_wifi_hd_video",isChecked) }

        // The click only asks the presenter to show the success toast 1000 ms later; this handler
        // does nothing else.
        findViewById<LinearLayout>(R.id.llClearCache).setOnClickListener{
           mBasePresenter.addDelaYed(Runnable {
               showRightToast("清除成功")
           },1000)
        }
    }


}
