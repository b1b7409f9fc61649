/*
 * Extends BaseView with image-selection, submit and upload-result callbacks, and getCursor, which
 * must return a non-null Cursor for a Uri and projection.
 */
package com.pridelio.mall.userPlugin.IView

import android.database.Cursor
import android.net.Uri

import com.pridelio.base.BaseView

interface FeedbackView : BaseView {
    fun onImageSelected(mPath: String?)
    fun submitSuccess()
    fun getCursor(originalUri: Uri, proj: Array<String>): Cursor
    fun uploadImageSuccess(model: String)
    fun uploadImageFailed()
}
