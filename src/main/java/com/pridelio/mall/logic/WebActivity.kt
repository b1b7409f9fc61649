package com.pridelio.mall.logic

import android.webkit.WebView
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper

/**
 * The shop's web screen, opened by CommonRouter.startWebActivity: the page of "url" under the
 * toolbar titled "title".
 */
class WebActivity : CommonBaseActivity() {

    override fun getLayoutId() = R.layout.activity_http_error_web

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle(intent.getStringExtra("title")).setToolbarListener(this)
    }

    override fun initView() {
    }

    override fun initData() {
        findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra("url"))
    }
}
