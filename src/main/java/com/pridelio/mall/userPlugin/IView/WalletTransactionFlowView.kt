/*
 * Specializes BaseListDataProView to TransFlowBean items, with no extra members.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.TransFlowBean

interface WalletTransactionFlowView : BaseListDataProView<TransFlowBean>
