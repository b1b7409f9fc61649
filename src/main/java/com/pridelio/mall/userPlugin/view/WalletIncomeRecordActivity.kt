/*
 * Shows the wallet's income records in a refreshable list split across four tabs, plus an income
 * total that is loaded once at start. Each tab click sets type, restyles the tab strip through
 * resetTabStatus and asks the presenter for the list again. The presenter can read type and
 * mifansType back through the view interface. The 米粉分享 tab also opens a drop-down grid of five
 * status categories (rl_cat), and isFilterDialogShow tracks whether that grid is open. Picking a
 * category sets both type and mifansShareType before reloading. resetTabStatus must run before a
 * tab is highlighted, because it clears the styling of every tab.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.WalletIncomeRecordView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.model.IncomeBaseBean
import com.pridelio.mall.userPlugin.model.MifansCat
import com.pridelio.mall.userPlugin.presenter.WalletIncomeRecordPresenter
import com.pridelio.mall.userPlugin.view.adapter.MiFansCatAdapter
import com.pridelio.mall.userPlugin.view.adapter.WalletIncomeAdapter
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_wallet_income_record.*

class WalletIncomeRecordActivity : BaseListActivity<IncomeBaseBean<*>, WalletIncomeRecordPresenter>(), WalletIncomeRecordView, View.OnClickListener {

    // Created in initView; reading it before initView runs throws
    // UninitializedPropertyAccessException.
    lateinit var adapter: WalletIncomeAdapter

    // True while the category grid is visible; show and hide check it so repeated calls do
    // nothing, and onClick uses it to decide whether the 米粉分享 header opens or closes the grid.
    private var isFilterDialogShow = false
    // Holds the five MifansCat entries built in initView; their isSelected flags mark the chosen
    // category and are cleared by resetTabStatus.
    lateinit var mifansCatAdapter: MiFansCatAdapter
    //1:推优返 2:商品佣金 3:我的奖励
    // Zero means the 米粉分享 tab is active; category clicks set it back to 0, and the other tabs set
    // 1 to 3.
    override var type = 0
    //-2:全部 -1：待奖励 0：已奖励 1:奖励退回 2:奖励失效
    private var mifansShareType = -2

    // Passed alongside type; it keeps its last value when the user switches to another tab.
    override val mifansType: Int get() {
        return mifansShareType
    }

    override fun getXRefreshView(): XRecyclerView {
        return xRecIncome
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_income_record
    }

    override fun createPresenter(): WalletIncomeRecordPresenter {
        return WalletIncomeRecordPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("收益记录").setToolbarListener(this)
    }

    override fun initView() {
        adapter = WalletIncomeAdapter(this)
        xRecIncome.layoutManager=LinearLayoutManager(this)
        xRecIncome.adapter = adapter
        xRecIncome.setLoadingListener(this)

        rl_recommand_money.setOnClickListener(this)
        rl_goods_profit.setOnClickListener(this)
        rl_my_award.setOnClickListener(this)
        rl_mifans_share.setOnClickListener(this)
        view_shadow.setOnClickListener(this)
        mifansCatAdapter = MiFansCatAdapter(this)
        // Keep this order: the click handler turns the list position into mifansShareType, so the
        // five entries must follow the -2..2 codes above.
        val cateList = ArrayList<MifansCat>()
        cateList.add(MifansCat("全部订单",false))
        cateList.add(MifansCat("待奖励",false))
        cateList.add(MifansCat("已奖励",false))
        cateList.add(MifansCat("奖励退回",false))
        cateList.add(MifansCat("奖励失效",false))
        // Three columns lay out the five categories in two rows, three then two.
        rlv_cat.layoutManager = GridLayoutManager(this,3)
        rlv_cat.adapter = mifansCatAdapter
        mifansCatAdapter.setData(cateList)
        mifansCatAdapter.onItemclicklistener = object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(clickedView: View?, position: Int) {
                // Picking a category always switches to the 米粉分享 tab, even when another tab is
                // current.
                type=0
                // Position 0 ("全部订单") sends -2; any other position sends position - 2, e.g.
                // position 1 (待奖励) sends -1.
                if (position==0){
                    mifansShareType=-2
                }else{
                    // For example, position 4 (奖励失效) gives 4 - 2 = 2.
                    mifansShareType=position-2
                }
                // Reloads through onRefresh, the callback registered with setLoadingListener,
                // rather than through the presenter as the other tabs do. type and mifansShareType
                // are already set at this point.
                onRefresh()
                // Must come before the lines below, because it resets the header text to 米粉分享 and
                // unselects every category, which would undo them.
                resetTabStatus()
                val paint = mifansShareTv.getPaint()
                paint.isFakeBoldText = true
                mifansShareTv.setTextColor(resources.getColor(R.color.red2))
                lineMifansShare.setBackgroundResource(R.color.red2)
                mifansCatAdapter.data[position].isSelected = true
                mifansCatAdapter.notifyDataSetChanged()
                mifansShareTv.text =  mifansCatAdapter.data[position].name
                mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_down), null)

                hideFilterDialog()
            }

        }

        // The header starts bold because type begins at 0.
        val paint = mifansShareTv.getPaint()
        paint.isFakeBoldText = true
    }

    // Loads the first page for the starting state (type 0, mifansShareType -2) and the total shown
    // in walletMoney.
    override fun initData() {
        mBasePresenter.getListData()
        mBasePresenter.incomeCount()
    }

    override fun loadIncomeCount(incomeCount: String) {
        walletMoney.text = incomeCount
    }

    // Handles the four tabs and the shadow behind the grid; tapping the shadow only closes the
    // grid.
    override fun onClick(v: View?) {
        if (v == view_shadow){
            hideFilterDialog()
        }else if (v == rl_mifans_share){
            // The header only toggles the grid; it does not change type or reload until a category
            // is picked.
            if (isFilterDialogShow){
                hideFilterDialog()
            }else{
                mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_down), null)
                showFilterDialog()
            }

        } else if (v == rl_recommand_money){
            // type is set before resetTabStatus, so its hideFilterDialog call picks the gray arrow
            // for a non-zero type.
            type = 1
            resetTabStatus()
            val paint = tvReferralCommission.getPaint()
            paint.isFakeBoldText = true
            tvReferralCommission.setTextColor(resources.getColor(R.color.appcolor))
            lineReferralCommission.setBackgroundResource(R.color.appcolor)
            mBasePresenter.getListData()
        } else if ( v == rl_goods_profit){
            type = 2
            resetTabStatus()
            val paint = tvCommodityProfit.getPaint()
            paint.isFakeBoldText = true
            tvCommodityProfit.setTextColor(resources.getColor(R.color.appcolor))
            lineCommodityProfit.setBackgroundResource(R.color.appcolor)
            mBasePresenter.getListData()
        }else if (v == rl_my_award){
            type = 3
            resetTabStatus()
            val paint = tvMyBonus.getPaint()
            paint.isFakeBoldText = true
            tvMyBonus.setTextColor(resources.getColor(R.color.appcolor))
            lineMyBonus.setBackgroundResource(R.color.appcolor)
            mBasePresenter.getListData()
        }
    }

    // Does nothing if the grid is already open; otherwise it shows the grid and points the header
    // arrow up.
    private fun showFilterDialog() {
        if (!isFilterDialogShow) {
            rl_cat.visibility = View.VISIBLE
            mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_up), null)
            isFilterDialogShow = true
        }
    }

    // The arrow turns red-down while 米粉分享 (type 0) is the current tab, and gray-down otherwise.
    private fun hideFilterDialog() {
        if (isFilterDialogShow) {
            rl_cat.visibility = View.GONE
            isFilterDialogShow = false
            if (type == 0) {
                mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_down), null)
            } else {
                mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_down_gray), null)
            }
        }
    }

    // Returns all four tabs to their unselected style: normal weight, app_textcolor3 text,
    // transparent underline, a gray arrow and the default label. It also closes the grid and
    // unselects every category.
    private fun resetTabStatus() {
        var paint = mifansShareTv.getPaint()
        paint.isFakeBoldText = false
        paint = tvReferralCommission.getPaint()
        paint.isFakeBoldText = false
        paint = tvCommodityProfit.getPaint()
        paint.isFakeBoldText = false
        paint = tvMyBonus.getPaint()
        paint.isFakeBoldText = false
        tvReferralCommission!!.setTextColor(resources.getColor(R.color.app_textcolor3))
        tvCommodityProfit!!.setTextColor(resources.getColor(R.color.app_textcolor3))
        tvMyBonus!!.setTextColor(resources.getColor(R.color.app_textcolor3))
        mifansShareTv.setTextColor(resources.getColor(R.color.app_textcolor3))
        mifansShareTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_arraw_down_gray), null)

        lineReferralCommission.setBackgroundResource(R.color.transparent)
        lineCommodityProfit.setBackgroundResource(R.color.transparent)
        lineMyBonus.setBackgroundResource(R.color.transparent)
        lineMifansShare.setBackgroundResource(R.color.transparent)
        mifansShareTv.text = "米粉分享"
        hideFilterDialog()
        mifansCatAdapter.data.forEach {
            it.isSelected=false
        }
        mifansCatAdapter.notifyDataSetChanged()
    }
}
