/*
 * Shows a face-to-face QR code screen with the user's display name, a background image and the QR
 * code bitmap. initData() asks the presenter for the background, and the presenter answers through
 * loadData() with a URL. The image at that URL is downloaded asynchronously and shown behind the
 * code. The QR bitmap itself arrives separately through loadXcxQrCode().
 */
package com.pridelio.mall.userPlugin.view

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.image.ImageLoader
import com.pridelio.image.ImageService
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.XcxCodeView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.XcxCodePresenter

class XcxCodeActivity : BaseActivity<XcxCodePresenter>(), XcxCodeView {

    override fun getLayoutId(): Int {
        return R.layout.activity_xcx_code
    }

    override fun createPresenter(): XcxCodePresenter {
        return XcxCodePresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("面对面扫码")
                .setToolbarListener(this)
    }

    override fun initView() {

    }

    override fun initData() {
        mBasePresenter.getQrCodeBg()
        val user = UserManager.getInstance().get()
        // TextUtils.isEmpty treats both null and "" as empty, so a user with no nickname is shown
        // by phone number instead.
        findViewById<TextView>(R.id.tvName)
                .text = if (TextUtils.isEmpty(user.nickName)) user.phone else user.nickName
    }

    override fun loadXcxQrCode(bitmap: Bitmap?) {
        // A null bitmap leaves whatever the ImageView already shows.
        bitmap?.let {
            findViewById<ImageView>(R.id.ivXcxCode)
                    .setImageBitmap(bitmap)
        }

    }

    override fun loadData(t: UrlBean?) {
        t?.let {
            ImageLoader.image()
                    .downloadBitmap(this, it.url, object : ImageService.BitmapDownloadListener {
                        override fun onResourceReady(bitmap: Bitmap?) {
                            findViewById<ImageView>(R.id.ivXcxCodeBg).setImageBitmap(bitmap)
                        }
                    })
        }

    }
}
