/*
 * Maps every router method to an explicit intent for a class under
 * com.pridelio.mall.userPlugin.view, built from the caller's context and the screen's simple name.
 * Most methods go through start, which applies an optional block of extras to the intent before
 * launching it. startCheckPayPwdActivity alone builds its intent and launches it for a result.
 */
package com.pridelio.mall.userPlugin

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens the screens of view/ by name, so a caller needs no other module's classes.
 */
class UserRouterImpl : UserRouter {

    /**
     * The extras block runs with the intent as its receiver, so the putExtra calls in it fill that
     * intent. A null context throws at the !! before any intent is built.
     */
    private fun start(context: Context?, screen: String, extras: Intent.() -> Unit = {}) {
        context!!.startActivity(intent(context, screen).apply(extras))
    }

    /**
     * For the screen LoginActivity, the target is com.pridelio.mall.userPlugin.view.LoginActivity
     * in the context's own package. A name with no such declared activity fails only when the
     * activity is started.
     */
    private fun intent(context: Context, screen: String) = Intent().setClassName(context, "com.pridelio.mall.userPlugin.view.$screen")

    override fun startLoginActivity(context: Context) = start(context, "LoginActivity")

    override fun startLoginPhoneActivity(context: Context) = start(context, "LoginPhoneActivity")

    override fun startLoginSetPassWordActivity(context: Context, code: String, phone: String) =
            start(context, "LoginSetPassWordActivity") { putExtra("code", code).putExtra("phone", phone) }

    override fun startLoginBindPhoneActivity(context: Context, type: Int, token: String?) =
            start(context, "BindAndChangePhoneActivity") { putExtra("type", type).putExtra("token", token) }

    override fun startForgetPwdActivity(context: Context?) = start(context, "ForgetPwdActivity")

    override fun startBindAndChangePhoneActivity(context: Context) = start(context, "BindAndChangePhoneActivity")

    override fun startSettingActivity(context: Context) = start(context, "SettingActivity")

    override fun startPersonalInfoActivity(context: Context) = start(context, "PersonalInfoActivity")

    override fun startAboutActivity(context: Context) = start(context, "AboutActivity")

    override fun startFeedbackActivity(context: Context) = start(context, "FeedbackActivity")

    override fun startMessageActivity(context: Context) = start(context, "MessageActivity")

    override fun startWalletActivity(context: Context) = start(context, "WalletActivity")

    override fun startWalletIncomeRecordActivity(context: Context) = start(context, "WalletIncomeRecordActivity")

    override fun startWalletTransFlowActivity(context: Context) = start(context, "WalletTransFlowActivity")

    override fun startBalanceFlowDetailActivity(context: Context, logId: String?) =
            start(context, "BalanceFlowDetailActivity") { putExtra("logId", logId) }

    /**
     * The context must be an Activity, or the cast throws. The result arrives in that activity's
     * onActivityResult.
     */
    override fun startCheckPayPwdActivity(context: Context) =
            (context as Activity).startActivityForResult(intent(context, "CheckPayPwdActivity"), 243)

    override fun startForgetPayPwdActivity(context: Context) = start(context, "ForgetPayPwdActivity")

    override fun startXcxCodeActivity(context: Context) = start(context, "XcxCodeActivity")
}
