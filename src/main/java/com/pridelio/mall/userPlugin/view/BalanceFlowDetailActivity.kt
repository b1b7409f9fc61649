/*
 * Shows the details of one balance ledger entry. initView reads the "logId" extra. initData passes
 * it to the presenter's getBalanceInfo, using an empty string when it is absent. The
 * BalanceInfoView callback initBalanceInfo then fills the layout from the returned BalanceInfo.
 * The entry's numeric type decides which hidden sections become visible, which icon is shown and
 * whether the amount gets a plus, a minus or no sign. For withdrawal entries, initCashViews and
 * initCashStatus turn the first three cash log records into a three-step progress bar, and helpers
 * that run later overwrite colors set by earlier ones.
 */
package com.pridelio.mall.userPlugin.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.BalanceInfo
import com.pridelio.mall.http.bean.response.CashHistory
import com.pridelio.mall.userPlugin.IView.BalanceInfoView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.BalanceInfoPresenter

/**
 * Serves as its own presenter view: createPresenter hands this activity to BalanceInfoPresenter,
 * which is then reached through mBasePresenter.
 */
class BalanceFlowDetailActivity : BaseActivity<BalanceInfoPresenter>(), BalanceInfoView {
    /**
     * Id of the ledger entry taken from the launching intent; it stays null when the extra is
     * missing.
     */
    private var logId:String? = null
    override fun getLayoutId(): Int {
       return R.layout.activity_balance_flow_detail
    }

    override fun createPresenter(): BalanceInfoPresenter = BalanceInfoPresenter(this)


    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("明细详情").setToolbarListener(this)
    }

    override fun initView() {
        // Must run before initData, which sends this id to the presenter.
        logId = intent.getStringExtra("logId")
    }

    override fun initData() {
        // A null id is still sent, as an empty string, rather than skipping the request.
        mBasePresenter.getBalanceInfo(logId?:"")
    }

    /**
     * Fills the shared rows first, then picks exactly one branch by type. Most branches only
     * switch sections to visible and rely on the layout's defaults for everything they leave
     * alone.
     */
    override fun initBalanceInfo(balanceInfo: BalanceInfo) {

        val cashApplyState: Int = balanceInfo.cashApplyStatus
        val statusName = balanceInfo.statusName
        val nickName = balanceInfo.nickName
        val userPhone = balanceInfo.userPhone
        val type = balanceInfo.type
        val money = balanceInfo.money
        val typeName = balanceInfo.typeName
        val remarks = balanceInfo.remarks
        val createTime = balanceInfo.createTime
        val qbNum = balanceInfo.qb
        val qbScale = balanceInfo.qbScale
        val orderNo = balanceInfo.orderNo
        val liveName = balanceInfo.liveName
        val cashApplyLogList = balanceInfo.cashApplyLogList
        //公共/
        val tvTypeName = findViewById<TextView>(R.id.tv_type_name)
        // Type name, remarks and status name are written for every type, before any type-specific
        // branch runs.
        tvTypeName.text = typeName
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = remarks
        val tvStatusName = findViewById<TextView>(R.id.tv_status_name)
        tvStatusName.text = statusName


        // Types 2023 and 2603 share the upgrade section and differ only in sign. For example,
        // money "50.00" shows as "-50.00" for 2023 and as "+50.00" for 2603.
        if (2023 == type || 2603 == type) {
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_mifans_upgrade)
            findViewById<View>(R.id.ll_mifans_upgrade).visibility = View.VISIBLE
            val tvOrderTime = findViewById<TextView>(R.id.tv_order_time)
            tvOrderTime.text = createTime
            val tvNickName = findViewById<TextView>(R.id.tv_nick_name)
            tvNickName.text = nickName?:""
            val tvPhone = findViewById<TextView>(R.id.tv_phone)
            tvPhone.text = userPhone
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = if (2023 == type) "-$money" else "+$money"
        } else if (1001 == type) {  /**购买商品消费 */
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_balance_detail_buy)
            // Purchase and refund both reuse the order time and order number rows; only the icon
            // and the sign differ.
            initBuyGoods(createTime, orderNo)

            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "-$money"
        } else if (2011 == type) {  //退单返款
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_balance_detail_refund)
            initBuyGoods(createTime, orderNo)
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "+$money"
        } else if (2602 == type) { //直播返款
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_live)
            initLiveGoods(createTime, orderNo, nickName, userPhone, liveName)
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "+$money"

        } else if (1602 == type) {// 直播扣款
            // Live deduction reuses the refund icon and turns the status text red, unlike the live
            // refund branch above.
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_balance_detail_refund)
            initLiveGoods(createTime, orderNo, nickName, userPhone, liveName)
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "-$money"
        } else if (2601 == type) {
            // initMifansShare sets its own icon, so these two branches make no icon call here.
            initMifansShare(createTime, orderNo, nickName, userPhone)
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "+$money"
        } else if (1601 == type) {
            initMifansShare(createTime, orderNo, nickName, userPhone)
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "-$money"
        } else if (1011 == type) {
            // The withdrawal amount is shown as received, with no sign added.
            findViewById<View>(R.id.ll_cash).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_cash_get)
            val tvCashApplyAccount = findViewById<TextView>(R.id.tv_cash_apply_account)
            tvCashApplyAccount.text = balanceInfo.cashApplyAccount
            val tvCreateTime = findViewById<TextView>(R.id.tv_create_time)
            tvCreateTime.text = balanceInfo.createTime
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = balanceInfo.money

            // The progress bar needs a positive state and at least three log records, because
            // initCashViews and initCashStatus read indices 0 to 2 directly. For example, a list
            // of two records hides the bar.
            if (cashApplyState > 0 && cashApplyLogList != null && cashApplyLogList.size >= 3) {
                findViewById<LinearLayout>(R.id.ll_progress).visibility = View.VISIBLE
                initCashViews(balanceInfo)
                initCashStatus(cashApplyLogList, cashApplyState)
            } else {
                findViewById<LinearLayout>(R.id.ll_progress).visibility = View.GONE
            }
            // State 4 shows the refusal reason, or empty text when the reason is null; only this
            // 1011 branch touches the reason row.
            if (cashApplyState == 4) {
                findViewById<LinearLayout>(R.id.ll_refused_reason).visibility = View.VISIBLE
                val tvRefused = findViewById<TextView>(R.id.tv_refused)
                tvRefused.text = balanceInfo.reason?:""
            } else {
                findViewById<LinearLayout>(R.id.ll_refused_reason).visibility = View.GONE
            }
        } else if (2021 == type) {
            // Same cash layout as type 1011, but the refusal row is never shown or hidden here.
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_cash_get)
            val tvCashApplyAccount = findViewById<TextView>(R.id.tv_cash_apply_account)
            tvCashApplyAccount.text = balanceInfo.cashApplyAccount
            val tvCreateTime = findViewById<TextView>(R.id.tv_create_time)
            tvCreateTime.text = balanceInfo.createTime
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = balanceInfo.money
            findViewById<View>(R.id.ll_cash).visibility = View.VISIBLE

            if (cashApplyState > 0 && cashApplyLogList != null && cashApplyLogList.size >= 3) {
                findViewById<LinearLayout>(R.id.ll_progress).visibility = View.VISIBLE
                initCashViews(balanceInfo)
                initCashStatus(cashApplyLogList, cashApplyState)
            } else {
                findViewById<LinearLayout>(R.id.ll_progress).visibility = View.GONE
            }

            // Runs after initCashStatus, so for this type the status text ends red even when step
            // three is complete and initCashStatus had set the normal text color.
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
        } else if (1610 == type) { //密币兑换余额
            // The coin exchange section shows the count and scale strings exactly as received.
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_balance_detail_exchange)
            findViewById<View>(R.id.ll_mifan_exchagne).visibility = View.VISIBLE
            val tvExchangeTime = findViewById<TextView>(R.id.tv_exchange_time)
            tvExchangeTime.text = createTime
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "+$money"
            val tvExchangeNum = findViewById<TextView>(R.id.tv_exchange_num)
            tvExchangeNum.text = qbNum
            val tvExchangeScale = findViewById<TextView>(R.id.tv_exchange_scale)
            tvExchangeScale.text = qbScale
        } else {
            // Any type not listed above falls back to the common icon and a minus sign.
            findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_balance_detail_common)
            //-money
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "-$money"
        }

    }

    /**
     * Marks progress up to the furthest step whose log record has a non-empty time, checking index
     * 2, then 1, then 0. For example, times "a", "b", "" mark steps one and two only. If all three
     * times are empty, the bar and status color are left untouched.
     */
    private fun initCashStatus(cashApplyLogList: List<CashHistory>, cashApplyState: Int) {
        if (!TextUtils.isEmpty(cashApplyLogList[2].createTime)) { //提现成功
            alreadyStep1()
            alreadyStep2()
            alreadyStep3()
            // Must come after the step calls, because alreadyStep1 and alreadyStep2 each set the
            // status text red.
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.app_textcolor))
        } else if (!TextUtils.isEmpty(cashApplyLogList[1].createTime)) { //提现审核通过 //申请失败退回
            alreadyStep1()
            alreadyStep2()
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))

        } else if (!TextUtils.isEmpty(cashApplyLogList[0].createTime)) { //申请后
            // Only this first-step case resets the bar to gray before marking step one; the other
            // cases paint over whatever state the layout had.
            resetCashProgress()
            alreadyStep1()
            findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
        }
    }

    /**
     * The caller only calls this after checking that the list is non-null and holds at least three
     * entries.
     */
    private fun initCashViews(info: BalanceInfo) {
        val cashApplyLogList = info.cashApplyLogList
        findViewById<TextView>(R.id.tv_step1).text = cashApplyLogList[0].statusName
        findViewById<TextView>(R.id.tv_step1_time).text = cashApplyLogList[0].createTime
        findViewById<TextView>(R.id.tv_step2).text = cashApplyLogList[1].statusName
        findViewById<TextView>(R.id.tv_step2_time).text = cashApplyLogList[1].createTime
        findViewById<TextView>(R.id.tv_step3).text = cashApplyLogList[2].statusName
        findViewById<TextView>(R.id.tv_step3_time).text = cashApplyLogList[2].createTime
    }

    /**
     * Besides checking step three, reveals its time and colors the trailing connector step4,
     * completing the bar.
     */
    private fun alreadyStep3() {
        findViewById<TextView>(R.id.tv_step3_time).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_step3).setImageResource(R.mipmap.icon_balance_checked)
        findViewById<TextView>(R.id.tv_step3).setTextColor(resources.getColor(R.color.red2))
        findViewById<View>(R.id.step4).setBackgroundResource(R.color.red2)
    }

    /**
     * Colors both connectors around step two, step2 and step3, and sets the status text red.
     */
    private fun alreadyStep2() {
        findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
        findViewById<ImageView>(R.id.iv_step2).setImageResource(R.mipmap.icon_balance_checked)
        findViewById<TextView>(R.id.tv_step2).setTextColor(resources.getColor(R.color.red2))
        findViewById<View>(R.id.step2).setBackgroundResource(R.color.red2)
        findViewById<View>(R.id.step3).setBackgroundResource(R.color.red2)
    }

    /**
     * Checks step one, colors its connector step1 red and sets the status text red.
     */
    private fun alreadyStep1() {
        findViewById<TextView>(R.id.tv_status_name).setTextColor(resources.getColor(R.color.red2))
        findViewById<ImageView>(R.id.iv_step1).setImageResource(R.mipmap.icon_balance_checked)
        findViewById<TextView>(R.id.tv_step1).setTextColor(resources.getColor(R.color.red2))
        findViewById<View>(R.id.step1).setBackgroundResource(R.color.red2)
    }

    /**
     * Returns all icons, labels, times and the four connectors to the unchecked gray. It does not
     * change the visibility of the time views.
     */
    private fun resetCashProgress() {
        findViewById<ImageView>(R.id.iv_step1).setImageResource(R.mipmap.icon_balance_unchecked)
        findViewById<ImageView>(R.id.iv_step2).setImageResource(R.mipmap.icon_balance_unchecked)
        findViewById<ImageView>(R.id.iv_step3).setImageResource(R.mipmap.icon_balance_unchecked)
        findViewById<TextView>(R.id.tv_step1).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.tv_step2).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.tv_step3).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.tv_step1_time).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.tv_step2_time).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<TextView>(R.id.tv_step3_time).setTextColor(resources.getColor(R.color.app_textcolor3))
        findViewById<View>(R.id.step1).setBackgroundResource(R.color.app_textcolor3)
        findViewById<View>(R.id.step2).setBackgroundResource(R.color.app_textcolor3)
        findViewById<View>(R.id.step3).setBackgroundResource(R.color.app_textcolor3)
        findViewById<View>(R.id.step4).setBackgroundResource(R.color.app_textcolor3)
    }

    /**
     * Fills the share section's own nickname and phone views and reuses the buy-goods rows for
     * time and order number. A null phone becomes empty text.
     */
    private fun initMifansShare(createTime: String?, orderNo: String?, nickName: String?, userPhone: String?) {
        findViewById<ImageView>(R.id.iv_detail_status).setImageResource(R.mipmap.icon_mifans_upgrade)
        findViewById<View>(R.id.ll_mifans_share).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_buy_goods).visibility = View.VISIBLE
        val tvTransactionTime = findViewById<TextView>(R.id.tv_transaction_time)
        tvTransactionTime.text = createTime
        val tvOrderNo = findViewById<TextView>(R.id.tv_order_no)
        tvOrderNo.text = orderNo
        val nicknameTv = findViewById<TextView>(R.id.nicknameTv)
        nicknameTv.text = nickName
        val mobileTv = findViewById<TextView>(R.id.mobileTv)
        mobileTv.text = userPhone?:""
    }

    /**
     * Shows the buy-goods rows together with the live section. Nickname and live name fall back to
     * empty text when null.
     */
    private fun initLiveGoods(createTime: String?, orderNo: String?, nickName: String?, userPhone: String?, liveName: String?) {

        findViewById<View>(R.id.ll_buy_goods).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_live_goods).visibility = View.VISIBLE
        val tvTransactionTime = findViewById<TextView>(R.id.tv_transaction_time)
        tvTransactionTime.text = createTime
        val tvOrderNo = findViewById<TextView>(R.id.tv_order_no)
        tvOrderNo.text = orderNo
        val tvNickname = findViewById<TextView>(R.id.tv_nickname)
        tvNickname.text = nickName?:""
        val tvMobile = findViewById<TextView>(R.id.tv_mobile)
        tvMobile.text = userPhone
        val tvLiveName = findViewById<TextView>(R.id.tv_live_name)
        tvLiveName.text = liveName?:""


    }

    /**
     * Used by purchase and refund entries. It writes the same transaction time and order number
     * views that initLiveGoods and initMifansShare fill.
     */
    private fun initBuyGoods(createTime: String?, orderNo: String?) {
        findViewById<View>(R.id.ll_buy_goods).visibility = View.VISIBLE
        val tvTransactionTime = findViewById<TextView>(R.id.tv_transaction_time)
        tvTransactionTime.text = createTime
        val tvOrderNo = findViewById<TextView>(R.id.tv_order_no)
        tvOrderNo.text = orderNo
    }
}
