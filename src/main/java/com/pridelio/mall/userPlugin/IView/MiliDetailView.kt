/*
 * Extends BaseView with one callback that receives a MiliDetail response.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.MiliDetail

interface MiliDetailView : BaseView {
    fun initMiliDetail(milidetail: MiliDetail)
}
