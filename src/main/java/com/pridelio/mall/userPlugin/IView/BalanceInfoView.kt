/*
 * Extends BaseView with one callback that hands a BalanceInfo response to the view.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.BalanceInfo

interface BalanceInfoView : BaseView {
    fun initBalanceInfo(balanceInfo: BalanceInfo)
}
