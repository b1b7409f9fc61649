/*
 * Runs a three-step real-name verification screen with an ID card step, a pay-password step and a
 * result step, each a fragment looked up by tag. At start, the user's isRealName value picks the
 * first step: 0 opens the ID card step, and 1 to 3 go straight to the result. stepSelectIdCard,
 * stepInputPayPwd, upLoadSuccess and uploadIdCard are interface overrides. upLoadSuccess shows the
 * result, and uploadIdCard hands the upload to the presenter. The step field records which step is
 * visible, and back-button handling depends on it.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationBridge
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.WalletAuthenticationPresenter

class WalletAuthenticationActivity : BaseActivity<WalletAuthenticationPresenter>(), WalletAuthenticationView, WalletAuthenticationBridge {
    private lateinit var authenticationIdCardFragment: WalletAuthenticationIdCardFragment
    private lateinit var authenticationPayPwdFragment: WalletAuthenticationPayPwdFragment
    private lateinit var authenticationResultFragment: WalletAuthenticationResultFragment
    /**
     * 1 means the ID card step, 2 the pay-password step and 3 the result. Only onBackPressed reads
     * it, and each step method sets it.
     */
    var step = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_authentication
    }

    override fun createPresenter(): WalletAuthenticationPresenter {
        return WalletAuthenticationPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("实名认证")
                .setToolbarListener(this)
    }

    override fun initView() {

        // Each lookup is force-cast with as, so a missing tag or a fragment of another type throws
        // here. initData uses these fields and only works once they are set.
        authenticationIdCardFragment = supportFragmentManager.findFragmentByTag("WalletAuthenticationIdCardFragment") as WalletAuthenticationIdCardFragment
        authenticationPayPwdFragment = supportFragmentManager.findFragmentByTag("WalletAuthenticationPayPwdFragment") as WalletAuthenticationPayPwdFragment
        authenticationResultFragment = supportFragmentManager.findFragmentByTag("WalletAuthenticationResultFragment") as WalletAuthenticationResultFragment



        var bean = UserManager.getInstance().get()
        // A value outside 0 to 3 matches no branch, so step stays 1 and no fragment is shown or
        // hidden by this code.
        when (bean.isRealName()) {
            0 -> stepSelectIdCard()
            1 -> stepResult()
            2 -> stepResult()
            3 -> stepResult()
        }
    }

    override fun initData() {
        // Registers this activity with each fragment so that the fragments can reach the bridge
        // methods.
        authenticationIdCardFragment.setAuthenticationBridge(this)
        authenticationPayPwdFragment.setAuthenticationBridge(this)
        authenticationResultFragment.setAuthenticationBridge(this)
    }


    /**
     * On the progress bar, the first connector and circle two turn red, while the second connector
     * and circle three are reset to gray. Circle one is never changed by any step method.
     */
    override fun stepInputPayPwd() {
        step = 2
        findViewById<View>(R.id.line1).setBackgroundResource(R.color.red0)
        findViewById<View>(R.id.line2).setBackgroundResource(R.color.app_textcolor3)

        findViewById<TextView>(R.id.cycle2).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.cycle2).setBackgroundResource(R.drawable.shape_circle_red_point)
        findViewById<TextView>(R.id.cycleTv2).setTextColor(resources.getColor(R.color.appcolor))

        findViewById<TextView>(R.id.cycle3).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.cycle3).setBackgroundResource(R.drawable.shape_circle_gray_point)
        findViewById<TextView>(R.id.cycleTv3).setTextColor(resources.getColor(R.color.app_textcolor3))


        // Each show or hide is a separate transaction committed with state loss allowed, so it
        // does not throw after state is saved, but the change may not survive a restore.
        supportFragmentManager.beginTransaction().show(authenticationPayPwdFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(authenticationIdCardFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(authenticationResultFragment).commitAllowingStateLoss()
    }

    /**
     * Resets both connectors and circles two and three to gray.
     */
    override fun stepSelectIdCard() {
        step = 1
        findViewById<View>(R.id.line1).setBackgroundResource(R.color.app_textcolor3)
        findViewById<View>(R.id.line2).setBackgroundResource(R.color.app_textcolor3)

        findViewById<TextView>(R.id.cycle2).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.cycle2).setBackgroundResource(R.drawable.shape_circle_gray_point)
        findViewById<TextView>(R.id.cycleTv2).setTextColor(resources.getColor(R.color.app_textcolor3))

        findViewById<TextView>(R.id.cycle3).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.cycle3).setBackgroundResource(R.drawable.shape_circle_gray_point)
        findViewById<TextView>(R.id.cycleTv3).setTextColor(resources.getColor(R.color.app_textcolor3))


        supportFragmentManager.beginTransaction().show(authenticationIdCardFragment).commitAllowingStateLoss()

        supportFragmentManager.beginTransaction().hide(authenticationPayPwdFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(authenticationResultFragment).commitAllowingStateLoss()
    }

    /**
     * This step is private and is reached only from initView and upLoadSuccess. It colors every
     * connector and circle red.
     */
    private fun stepResult() {
        step = 3
        findViewById<View>(R.id.line1).setBackgroundResource(R.color.red0)
        findViewById<View>(R.id.line2).setBackgroundResource(R.color.red0)

        findViewById<TextView>(R.id.cycle2).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.cycle2).setBackgroundResource(R.drawable.shape_circle_red_point)
        findViewById<TextView>(R.id.cycleTv2).setTextColor(resources.getColor(R.color.appcolor))

        findViewById<TextView>(R.id.cycle3).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.cycle3).setBackgroundResource(R.drawable.shape_circle_red_point)
        findViewById<TextView>(R.id.cycleTv3).setTextColor(resources.getColor(R.color.appcolor))



        supportFragmentManager.beginTransaction().hide(authenticationIdCardFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(authenticationPayPwdFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().show(authenticationResultFragment).commitAllowingStateLoss()
    }


    override fun onBackPressed() {
        var bean = UserManager.getInstance().get()
        // Example: with isRealName 0 or 3 and step 2, back returns to the ID card step only if
        // canBack() is true; otherwise the press is swallowed. Any other step or status falls
        // through to the default back behaviour.
        when (bean.isRealName()) {
            0, 3 -> {
                when (step) {
                    ///输入密码时
                    2 -> {
                        if (authenticationPayPwdFragment.canBack()) {
                            stepSelectIdCard()
                        }
                    }
                    else -> super.onBackPressed()
                }
            }
            else -> super.onBackPressed()
        }
    }

    override fun upLoadSuccess() {
        stepResult()
    }

    override fun uploadIdCard(doubleClickListener: DoubleClickListener) {
        // The listener is passed to the presenter unchanged.
        mBasePresenter.upLoadIdCard(doubleClickListener)
    }
}
