/*
 * List view of IncomeBaseBean with any type argument, adding two Int properties, mifansType and
 * type, and an incomeCount String callback.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.userPlugin.model.IncomeBaseBean

interface WalletIncomeRecordView : BaseListDataProView<IncomeBaseBean<*>> {
    val mifansType: Int

    val type: Int

    fun loadIncomeCount(incomeCount: String)
}
