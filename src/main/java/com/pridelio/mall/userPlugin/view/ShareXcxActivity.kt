/*
 * Shows the invite screen. On start it asks the presenter for the share banner, and the URL later
 * delivered to loadData is downloaded as a bitmap and set as the background image. Views come from
 * the synthetic layout import. tvQrCode opens another screen through UserRouter, while tvWx and
 * tvWxCircle hand their clicks to the presenter.
 */
package com.pridelio.mall.userPlugin.view

import android.graphics.Bitmap
import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.image.ImageLoader
import com.pridelio.image.ImageService
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.userPlugin.IView.ShareXcxCodeView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.ShareXcxCodePresenter
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_share_xcx.*

class ShareXcxActivity : BaseActivity<ShareXcxCodePresenter>(), ShareXcxCodeView {
    override fun getLayoutId(): Int {
        return R.layout.activity_share_xcx
    }
    override fun createPresenter(): ShareXcxCodePresenter {
        return ShareXcxCodePresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("邀请注册")
                .setToolbarListener(this)

    }

    override fun initView() {

    }

    override fun initData() {
        mBasePresenter.getShareBanner()
        tvQrCode.setOnClickListener {
            RouterClient.get(UserRouter::class.java).startXcxCodeActivity(this)
        }
        tvWx.setOnClickListener {
            // The anonymous DoubleClickListener lets the presenter set whether tvWx is enabled
            // through onEnabledState, so the button can be blocked from further presses.
            mBasePresenter.getShareXCXInfo(object :DoubleClickListener{
                override fun onEnabledState(state: Boolean) {
                    tvWx.setEnabled(state)
                }
            })
        }
        tvWxCircle.setOnClickListener {
            mBasePresenter.getShareWxCircleInfo()
        }
    }
    // The image is fetched as a bitmap for bean.url and set on ivShareBg only once onResourceReady
    // fires, so the background stays unchanged until the download completes.
    override fun loadData(bean: UrlBean) {
        ImageLoader.image().downloadBitmap(this,bean.url,object :ImageService.BitmapDownloadListener{
            override fun onResourceReady(bitmap: Bitmap) {
                ivShareBg.setImageBitmap(bitmap)
            }
        })
    }
}
