/*
 * Extends BaseDataView for UrlBean with loadXcxQrCode, which may receive a null Bitmap.
 */
package com.pridelio.mall.userPlugin.IView

import android.graphics.Bitmap

import com.pridelio.base.BaseDataView
import com.pridelio.mall.http.bean.UrlBean

interface XcxCodeView : BaseDataView<UrlBean> {
    fun loadXcxQrCode(bitmap: Bitmap?)
}
