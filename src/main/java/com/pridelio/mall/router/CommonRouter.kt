package com.pridelio.mall.router

import android.content.Context

/**
 * The shop's shared screens, opened through RouterClient.
 */
interface CommonRouter {
    fun startWebActivity(context: Context, url: String?, title: String?)
}
