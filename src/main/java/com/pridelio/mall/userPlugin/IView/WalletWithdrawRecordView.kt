/*
 * Specializes BaseListDataProView to WithdrawRecordBean items, with no extra members.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.WithdrawRecordBean

interface WalletWithdrawRecordView : BaseListDataProView<WithdrawRecordBean>
