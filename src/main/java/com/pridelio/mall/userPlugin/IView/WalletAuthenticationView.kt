package com.pridelio.mall.userPlugin.IView

import android.content.Intent

import com.pridelio.base.BaseView

/**
 * getIntent() is non-null, and unLoadSuccess is the only result callback.
 */
interface WalletAuthenticationView : BaseView {
    fun unLoadSuccess()

    fun getIntent(): Intent
}
