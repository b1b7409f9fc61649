/*
 * Runs the bind-or-change phone number flow as up to three steps in one activity, each step a
 * fragment that is found by tag and switched with show and hide. If the logged-in user already has
 * a phone number, the flow starts at the old-phone SMS step; otherwise it starts at entering a new
 * number. initData hands this activity to each fragment as its BindPhoneBridge. The bridge exposes
 * the step switches plus sendSmsCode and bindPhone, and those two forward to
 * BindAndChangePhonePresenter. The entered values are read through the BindPhoneView properties,
 * which take them from the fragments.
 */
package com.pridelio.mall.userPlugin.view

import android.text.TextUtils

import com.pridelio.base.BaseActivity
import com.pridelio.base.TokenReceiver
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.BindPhoneBridge
import com.pridelio.mall.userPlugin.IView.BindPhoneView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.BindAndChangePhonePresenter

import android.widget.TextView

class BindAndChangePhoneActivity : BaseActivity<BindAndChangePhonePresenter>(), BindPhoneView, BindPhoneBridge {
    /**
     * Set only in initTitleBar, where it becomes true when the logged-in user already has a phone
     * number; that selects the change flow.
     */
    private var isChange: Boolean = false
    /**
     * Overwritten in initView from the "type" intent extra, which gives 0 when the extra is
     * absent.
     */
    override var bindType: Int? = 0

    private lateinit var bindPhoneOldFragment: BindPhoneOldFragment
    private lateinit var bindPhoneFragment: BindPhoneFragment
    private lateinit var bindPhoneSmsFragment: BindPhoneSmsFragment
    override var token: String? = null

    // 1: old phone SMS code, 2: new phone number, 3: new phone SMS code
    private var step: Int = 1

    /**
     * These getters read the fragment on every access, so callers get the current input rather
     * than a stored copy.
     */
    override val phone get() = bindPhoneFragment.getPhone()

    override val smsCode get() = bindPhoneSmsFragment.getSmsCode()

    override fun getLayoutId() = R.layout.activity_bind_phone

    override fun createPresenter() = BindAndChangePhonePresenter(this)

    override val oldSmsCode get() = bindPhoneOldFragment.getOldSmsCode()

    override val isChangePhone get() = isChange

    override val timeView get() = bindPhoneSmsFragment.getSendSmsCodeView()

    override fun initTitleBar() {
        // A logged-out user gets an empty phone, which keeps isChange false and the flow on
        // binding.
        var phone = if (UserManager.getInstance().isLogin) {
            UserManager.getInstance().get().phone
        } else {
            ""
        }

        if (!TextUtils.isEmpty(phone)) {
            isChange = true
        }

        ToolBarHelper(this)
                .setTitle(if (isChange) "更换手机号" else "绑定手机号")
                .setToolbarListener(this)
    }

    override fun initView() {
        bindType = intent.getIntExtra("type", 0)
        token = intent.getStringExtra("token")

        // The layout must already hold all three fragments under these tags, or the cast throws.
        // isChange must also have been set by initTitleBar first, because it chooses the starting
        // step.
        bindPhoneOldFragment = supportFragmentManager.findFragmentByTag("BindPhoneOldFragment") as BindPhoneOldFragment
        bindPhoneFragment = supportFragmentManager.findFragmentByTag("BindPhoneFragment") as BindPhoneFragment
        bindPhoneSmsFragment = supportFragmentManager.findFragmentByTag("BindPhoneSmsFragment") as BindPhoneSmsFragment
        if (isChange) {
            stepInputOldPhoneSmsCode()
        } else {
            stepInputNewPhone()
        }
    }

    override fun initData() {
        bindPhoneOldFragment.setBindPhoneBridge(this)
        bindPhoneFragment.setBindPhoneBridge(this)
        bindPhoneSmsFragment.setBindPhoneBridge(this)
    }

    override fun bindSuccess(isMerge: Boolean) {
        showRightToast("绑定手机号成功")
        bindPhoneSmsFragment.hideSoft()

        // A merged account is logged out and sends the finish broadcast so the user has to log in again.
        if (isMerge) {
            UserManager.getInstance().delete()
            TokenReceiver.sendFinishBroadcast(context, "合并账号，需要重新登录")
        }

        finish()
    }

    override fun hideSoft() {
        bindPhoneSmsFragment.hideSoft()
    }

    override fun bindPhone(doubleClickListener: DoubleClickListener) {
        mBasePresenter.bindPhone(doubleClickListener)
    }


    override fun sendSmsCode(runnable: () -> Unit) {
        mBasePresenter.sendSmsCode(runnable)
    }

    /**
     * Back walks the steps in reverse: 3 goes to 2, and 2 goes to 1 only in the change flow. In
     * the bind flow, step 2 is the first step, so back leaves the activity.
     */
    override fun onBackPressed() {
        if (step == 3) {
            stepInputNewPhone()
        } else if (step == 2 && isChange) {
            stepInputOldPhoneSmsCode()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each step switch hides the other two fragments and shows one, with three separate commits;
     * commitAllowingStateLoss lets them run even after the activity state has been saved.
     */
    override fun stepInputOldPhoneSmsCode() {
        step = 1
        supportFragmentManager.beginTransaction().hide(bindPhoneSmsFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(bindPhoneFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(bindPhoneOldFragment).commitAllowingStateLoss()
    }

    override fun stepInputNewPhone() {
        step = 2
        supportFragmentManager.beginTransaction().hide(bindPhoneSmsFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(bindPhoneOldFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(bindPhoneFragment).commitAllowingStateLoss()
    }

    /**
     * Not called within this class; the fragments reach it through BindPhoneBridge.
     */
    override fun stepInputNewPhoneSmsCode() {
        step = 3
        supportFragmentManager.beginTransaction().show(bindPhoneSmsFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(bindPhoneFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(bindPhoneOldFragment).commitAllowingStateLoss()
    }

}
