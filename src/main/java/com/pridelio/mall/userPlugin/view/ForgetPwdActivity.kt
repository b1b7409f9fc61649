/*
 * Runs a three-step password reset by showing one of three tagged fragments at a time and
 * recording the visible step in index. Logged-in users skip the phone step: initView goes straight
 * to the SMS step using the stored phone, and pressing back from that step leaves the activity.
 * Each step method hides the other two fragments and shows its own. It also passes data forward:
 * the phone goes into the SMS fragment, then the phone and code go into the new-password fragment.
 * SMS-code and password requests from the fragments are forwarded unchanged to the presenter.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ForgetPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.ForgetPwdPresenter
import com.pridelio.mall.userPlugin.utils.KeyBoardUtils

class ForgetPwdActivity : BaseActivity<ForgetPwdPresenter>(), ForgetPwdView {
    /**
     * Current step: 1 is phone entry, 2 is SMS code, 3 is new password. onBackPressed reads it to
     * choose where back goes.
     */
    private var index = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun createPresenter(): ForgetPwdPresenter {
        return ForgetPwdPresenter(this)
    }

    /**
     * Delegates to the SMS fragment. This can only be read after initView assigns forgetPwdSms,
     * otherwise the lateinit access throws.
     */
    override val timeView: TextView?
        get() = forgetPwdSms.getTimeView()

    override fun getSmsCode(phone: String): Boolean {
        return mBasePresenter.getSmsCode(phone)
    }

    lateinit var forgetPwdPhone: ForgetPwdPhoneFragment
    lateinit var forgetPwdSms: ForgetPwdSmsFragment
    lateinit var forgetPwdNew: ForgetPwdNewFragment

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("").setToolbarListener(this)
    }

    override fun initView() {
        // The three fragments must already exist in the layout under these tags. If a lookup
        // returns null, the cast to a non-null type throws.
        forgetPwdPhone = supportFragmentManager.findFragmentByTag("ForgetPwdPhoneFragment") as ForgetPwdPhoneFragment
        forgetPwdSms = supportFragmentManager.findFragmentByTag("ForgetPwdSmsFragment") as ForgetPwdSmsFragment
        forgetPwdNew = supportFragmentManager.findFragmentByTag("ForgetPwdNewFragment") as ForgetPwdNewFragment
        if (UserManager.getInstance().isLogin()) {
            stepInputSms()
        } else {
            stepInputPhone()
        }

    }

    override fun initData() {
        // Gives every fragment this activity as its callback, so their buttons reach the presenter
        // through the override methods below.
        forgetPwdPhone.setForgetPasswordView(this)
        forgetPwdSms.setForgetPasswordView(this)
        forgetPwdNew.setForgetPasswordView(this)
    }

    //步骤一
    override fun stepInputPhone() {
        index = 1
        // Each show or hide runs in its own transaction. commitAllowingStateLoss lets these calls
        // go through even after the activity state has been saved, without throwing.
        supportFragmentManager.beginTransaction().show(forgetPwdPhone).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPwdSms).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPwdNew).commitAllowingStateLoss()
    }

    //步骤二
    override fun stepInputSms() {
        // Takes the phone from the logged-in user if there is one, otherwise from the phone
        // fragment's input. The !! below throws if the chosen source yields null.
        val phone = if (UserManager.getInstance().isLogin()) UserManager.getInstance().get().getPhone() else forgetPwdPhone.getPhone()
        index = 2
        forgetPwdSms.setPhone(phone!!)
        supportFragmentManager.beginTransaction().hide(forgetPwdPhone).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(forgetPwdSms).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(forgetPwdNew).commitAllowingStateLoss()
    }

    //步骤三
    override fun stepInputNewPassword() {
        val smsCode = forgetPwdSms.getSmsCode()
        val phone: String = forgetPwdSms.getPhone()
        // If the SMS fragment yields no code, nothing changes and index stays at 2.
        if (smsCode != null) {
            forgetPwdNew.setSmsCode(phone, smsCode)
            index = 3
            supportFragmentManager.beginTransaction().hide(forgetPwdPhone).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().hide(forgetPwdSms).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().show(forgetPwdNew).commitAllowingStateLoss()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        KeyBoardUtils.keyBoardMoveUp(view)
    }

    override fun onBackPressed() {
        // Back steps from 3 to 2, and from 2 to 1 for guests. It only closes the activity at step
        // 1, or at step 2 for a logged-in user, who never saw step 1.
        if (index == 3) {
            stepInputSms()
        } else if (index == 2) {
            if (UserManager.getInstance().isLogin()) {
                super.onBackPressed()
            } else {
                stepInputPhone()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun checkSmsCode(phone: String, identifyCode: String, doubleClickListener: DoubleClickListener) {
        mBasePresenter.checkSmsCode(phone, identifyCode, doubleClickListener)
    }

    override fun forgetPassWord(phone: String, smsCode: String, passWord: String, doubleClickListener: DoubleClickListener) {
        mBasePresenter.forgetPassWord(phone, smsCode, passWord, doubleClickListener)

    }
}
