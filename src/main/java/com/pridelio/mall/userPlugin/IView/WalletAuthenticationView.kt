package com.pridelio.mall.userPlugin.IView

import android.content.Intent

import com.pridelio.base.BaseView

/**
 * getIntent() is non-null, and upLoadSuccess is the only result callback.
 */
interface WalletAuthenticationView : BaseView {
    fun upLoadSuccess()

    fun getIntent(): Intent
}
