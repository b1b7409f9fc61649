/*
 * Each method opens one screen, and the arguments beyond the context travel as extras of the
 * launch intent. UserRouterImpl is the class RouterClient finds for this interface, because its
 * name is the interface name with Impl added.
 */
package com.pridelio.mall.userPlugin

import android.content.Context

/**
 * The user module's screens, as other modules open them through RouterClient.
 */
interface UserRouter {
    fun startLoginActivity(context: Context)
    fun startLoginPhoneActivity(context: Context)
    /**
     * code and phone both reach the password screen as extras under those same names.
     */
    fun startLoginSetPassWordActivity(context: Context, code: String, phone: String)
    /**
     * Opens the same screen as startBindAndChangePhoneActivity, but adds type and token as extras.
     */
    fun startLoginBindPhoneActivity(context: Context, type: Int, token: String?)
    fun startForgetPwdActivity(context: Context?)
    fun startBindAndChangePhoneActivity(context: Context)
    fun startSettingActivity(context: Context)
    fun startPersonalInfoActivity(context: Context)
    fun startAboutActivity(context: Context)
    fun startFeedbackActivity(context: Context)
    fun startMessageActivity(context: Context)
    fun startWalletActivity(context: Context)
    fun startWalletIncomeRecordActivity(context: Context)
    fun startWalletTransFlowActivity(context: Context)
    fun startBalanceFlowDetailActivity(context: Context, logId: String?)
    /** Started for a result: request code 243 answers "payPwd". */
    fun startCheckPayPwdActivity(context: Context)
    fun startForgetPayPwdActivity(context: Context)
    fun startXcxCodeActivity(context: Context)
}
