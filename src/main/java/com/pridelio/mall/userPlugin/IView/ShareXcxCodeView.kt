/*
 * Specializes BaseDataView to UrlBean data and declares nothing further.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseDataView
import com.pridelio.mall.http.bean.UrlBean

interface ShareXcxCodeView : BaseDataView<UrlBean>
