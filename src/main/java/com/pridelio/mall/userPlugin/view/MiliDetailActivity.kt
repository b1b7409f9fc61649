/*
 * Shows the user's mili balance and income figures and opens four related records pages through
 * the presenter. initData asks the presenter for the details, and the view callback initMiliDetail
 * writes them into four text views. onNewIntent runs initData again, so a reused instance shows
 * fresh figures. Each click passes the presenter a fixed key string plus a DoubleClickListener
 * that switches the enabled state of the view that was tapped.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Intent
import android.view.View

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.MiliDetail
import com.pridelio.mall.userPlugin.IView.MiliDetailView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.MiliDetailPresenter
import kotlinx.android.synthetic.main.activity_mili_detail.*

/**
 *描述: 米粒明细页面
 */
class MiliDetailActivity : BaseActivity<MiliDetailPresenter>(), MiliDetailView, View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_mili_detail

    override fun createPresenter(): MiliDetailPresenter = MiliDetailPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("米粒详情").setToolbarListener(this)
    }

    override fun initView() {
        tv_mili_history.setOnClickListener(this)
        tv_recharge_history.setOnClickListener(this)
        tv_mili_detail.setOnClickListener(this)
        btn_exchange.setOnClickListener(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-requesting here refreshes the figures when this activity is brought back with a new
        // intent instead of being recreated.
        initData()
    }

    override fun initData() {
        mBasePresenter.getMiliDetail()
    }

    // Each of the four MiliDetail fields goes straight into its own text view, with no formatting
    // applied here.
    override fun initMiliDetail(milidetail: MiliDetail) {
        tv_store_balance.setText(milidetail.qbTotal)
        tv_mili_income_day.setText(milidetail.qbIncomeToday)
        tv_mili_income_month.setText(milidetail.qbIncomeMonth)
        tv_mili_send_total.setText(milidetail.qbGiveTotal)
    }

    // v is compared with each view in turn, and each match sends a different key to getUrl; any
    // other view does nothing.
    override fun onClick(v: View?) {
        if (v == tv_mili_history) {
            // The listener gives the presenter control of this view's enabled state, so it can
            // turn the view off and on again around the lookup.
            mBasePresenter.getUrl("H5_QB_EXCHANGE_RECORD", object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    tv_mili_history.isEnabled = state
                }
            })
        } else if (v == tv_recharge_history) {
            mBasePresenter.getUrl("H5_QB_RECHARGE_RECORD", object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    tv_recharge_history.isEnabled = state
                }
            })

        } else if (v == tv_mili_detail) {
            mBasePresenter.getUrl("H5_QB_IN_EX_RECORD", object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    tv_mili_detail.isEnabled = state
                }
            })

        } else if (v == btn_exchange) {
            mBasePresenter.getUrl("H5_QB_EXCHANGE", object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    btn_exchange.isEnabled = state
                }
            })
        }
    }
}
