/*
 * Extends BaseView with showDialog for an AreaBean list, getCursor returning a Cursor for a Uri
 * and projection, and setImageUrl for a non-null path.
 */
package com.pridelio.mall.userPlugin.IView

import android.database.Cursor
import android.net.Uri

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.AreaBean

interface PersonalInfoView : BaseView {
    fun showDialog(model: List<AreaBean>)

    fun getCursor(originalUri: Uri, proj: Array<String>): Cursor

    fun setImageUrl(mPath: String)
}
