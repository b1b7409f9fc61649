/*
 * Starts WebActivity by class name in the caller's package, passing url and title as the extras it
 * reads.
 */
package com.pridelio.mall.router

import android.content.Context
import android.content.Intent

class CommonRouterImpl : CommonRouter {

    override fun startWebActivity(context: Context, url: String?, title: String?) {
        context.startActivity(Intent().setClassName(context, "com.pridelio.mall.logic.WebActivity")
                .putExtra("url", url).putExtra("title", title))
    }
}
