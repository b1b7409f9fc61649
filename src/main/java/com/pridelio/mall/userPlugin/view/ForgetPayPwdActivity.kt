/*
 * Runs a three-step pay-password reset: the SMS-code, new-password and repeat-password fragments
 * are declared in the layout, looked up by tag in initView, and each gets this activity as its
 * ForgetPayPwdView. The fragments read shared values through it (SMS code, first password,
 * countdown TextView), and their requests are forwarded to the presenter. Each step method shows
 * one fragment, hides the other two and records the step in index, which onBackPressed reads.
 * initView must run before any other member, because it assigns the lateinit fragments.
 */
package com.pridelio.mall.userPlugin.view

import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.ForgetPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.ForgetPayPwdPresenter

class ForgetPayPwdActivity : BaseActivity<ForgetPayPwdPresenter>(), ForgetPayPwdView {
    /**
     * Current step: 1 is the SMS code, 2 the new password, 3 the confirmation; only the step
     * methods change it.
     */
    private var index = 1
    lateinit var forgetPayPwdSms: ForgetPayPwdSmsFragment
    lateinit var forgetPayPwdNew: ForgetPayPwdNewFragment
    lateinit var forgetPayPwdNew2: ForgetPayPwdNew2Fragment
    override fun getFirstPayPwd(): String {
        return forgetPayPwdNew.getFirstPayPwd()
    }

    /**
     * Falls back to an empty string when the SMS fragment returns null, so callers never receive
     * null.
     */
    override val smsCodeText: String get() {
        var smsCode = ""
        if (forgetPayPwdSms.getSmsCode() != null) {
            smsCode = forgetPayPwdSms.getSmsCode()!!
        }
        return smsCode
    }

    override fun checkSmsCode(identifyCode: String, doubleClickListener: DoubleClickListener) {
        mBasePresenter.checkSmsCode(identifyCode,doubleClickListener)
    }

    override fun forgetPayPwd(passWord: String, doubleClickListener: DoubleClickListener) {
        mBasePresenter.forgetPassWord(passWord,doubleClickListener)
    }

    override val timeView: TextView? get() {
        return forgetPayPwdSms.getTimeView()
    }

    override fun getSmsCode() {
        mBasePresenter.getSmsCode()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pay_pwd
    }

    override fun createPresenter(): ForgetPayPwdPresenter {
        return ForgetPayPwdPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("").setToolbarListener(this)
    }

    override fun initView() {
        // The cast throws if the layout has no fragment with this tag, so these tags must match
        // the layout.
        forgetPayPwdSms = getSupportFragmentManager().findFragmentByTag("ForgetPayPwdSmsFragment") as ForgetPayPwdSmsFragment
        forgetPayPwdNew = getSupportFragmentManager().findFragmentByTag("ForgetPayPwdNewFragment") as ForgetPayPwdNewFragment
        forgetPayPwdNew2 = getSupportFragmentManager().findFragmentByTag("ForgetPayPwdNew2Fragment") as ForgetPayPwdNew2Fragment
        forgetPayPwdSms.setForgetPayPwdView(this)
        forgetPayPwdNew.setForgetPayPwdView(this)
        forgetPayPwdNew2.setForgetPayPwdView(this)
        // Starts the flow on the SMS step.
        stepInputSms()
    }

    override fun initData() {

    }

    override fun stepInputSms() {
        index = 1
        // Each change is its own transaction, committed with state loss allowed so a switch after
        // the activity state is saved does not throw.
        supportFragmentManager.beginTransaction().show(forgetPayPwdSms).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPayPwdNew).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPayPwdNew2).commitAllowingStateLoss()
    }

    override fun stepInputNewPwd() {
        index = 2
        supportFragmentManager.beginTransaction().hide(forgetPayPwdSms).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(forgetPayPwdNew).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPayPwdNew2).commitAllowingStateLoss()
    }

    override fun stepInputNewPayPwdConfirm() {
        index = 3
        supportFragmentManager.beginTransaction().hide(forgetPayPwdSms).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPayPwdNew).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(forgetPayPwdNew2).commitAllowingStateLoss()
    }

    // Back steps to the previous page of the flow before leaving the screen
    override fun onBackPressed() {
        // Example: on step 3, Back shows the new-password fragment and sets index to 2; on step 1
        // the default handling closes the screen.
        when (index) {
            2 -> {
                stepInputSms()
            }
            3 -> {
                stepInputNewPwd()
            }
            else -> super.onBackPressed()
        }
    }

}
