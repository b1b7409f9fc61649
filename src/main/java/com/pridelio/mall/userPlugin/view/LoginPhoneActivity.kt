/*
 * Hosts a phone-and-password login fragment and an SMS login fragment and shows one at a time,
 * starting with the type given by the "loginType" extra. The toolbar's right button switches
 * between them. Each switch copies the phone number from the fragment being hidden into the one
 * being shown, so the number carries across. showSms and showPhone need toolBarHelper from
 * initTitleBar and both fragments from initData, or the lateinit access throws.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.utils.KeyBoardUtils

class LoginPhoneActivity : CommonBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_login_phone
    lateinit var toolBarHelper: ToolBarHelper
    lateinit var loginPhoneFragment: LoginPhoneFragment
    lateinit var loginSmsFragment: LoginSmsFragment
    var loginByPhoneType = 1
    var loginBySmsType = 2
    /**
     * The type is 1 for phone-and-password and 2 for SMS; initData overwrites this start value
     * from the intent.
     */
    var currentLoginType = loginBySmsType

    override fun initTitleBar() {
        toolBarHelper = ToolBarHelper(this).setToolbarListener(this)

    }

    override fun initView() {

    }

    override fun initData() {
        // Both fragments must already be attached under these exact tags, or the !! throws.
        loginPhoneFragment = supportFragmentManager.findFragmentByTag("LoginPhoneFragment")!! as LoginPhoneFragment
        loginSmsFragment = supportFragmentManager.findFragmentByTag("LoginSmsFragment")!! as LoginSmsFragment
        // Any value other than 2 shows the password form; for example, a missing extra gives 2
        // (SMS), while 1 or 3 gives phone.
        currentLoginType = intent.getIntExtra("loginType", loginBySmsType)
        if (currentLoginType == loginBySmsType) {
            showSms()
        } else {
            showPhone()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        KeyBoardUtils.keyBoardMoveUp(view)
    }

    override fun onRightClick() {
        switchLoginType()
    }

    private fun switchLoginType() {
        // The SMS form is active when currentLoginType is 2, so this shows the password form; when
        // it is 1, this shows SMS.
        if (currentLoginType != loginByPhoneType) showPhone() else showSms()
    }

    private fun showSms() {
        currentLoginType = loginBySmsType
        toolBarHelper.setRightText("账号登录")
        // The right-button label names the other mode, the one a click switches to.
        val phone = loginPhoneFragment.getPhone()
        loginSmsFragment.setPhone(phone)
        supportFragmentManager.beginTransaction().hide(loginPhoneFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(loginSmsFragment).commitAllowingStateLoss()
    }

    private fun showPhone() {
        currentLoginType = loginByPhoneType
        toolBarHelper.setRightText("验证码登录")
        val phone = loginSmsFragment.getPhone()
        loginPhoneFragment.setPhone(phone)
        supportFragmentManager.beginTransaction().hide(loginSmsFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(loginPhoneFragment).commitAllowingStateLoss()
    }

}
