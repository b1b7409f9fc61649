/*
 * Each agreement method asks intoWeb, inherited from BaseLoginPresenter, to load the URL for its
 * key and open it. getAPPShare loads the app-share URL instead and hands it to the share panel.
 */
package com.pridelio.mall.userPlugin.presenter

import android.app.Activity
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.userPlugin.IView.AboutView
import com.pridelio.share.ShareServiceImpl
import com.pridelio.share.media.ShareWeb

/**
 * 关于我们: the shop's agreements, and sharing the app's link.
 */
class AboutPresenter(view: AboutView) : BaseLoginPresenter<AboutView>(view) {

    fun getPrivateService() = intoWeb(UrlTypeRequest.PRIVACY_PROTOCOL)

    fun getQualification() = intoWeb(UrlTypeRequest.QUALIFICATION)

    fun getPlatformAgreement() = intoWeb(UrlTypeRequest.PLATFORM_AGREEMENT)

    /**
     * Offers the app's share link in the share panel.
     */
    fun getAPPShare() {
        addApiCallback(HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest(UrlTypeRequest.APP_SHARE)), object : ApiCallback<UrlBean> {
            override fun onSuccess(model: UrlBean) {
                // The presenter's context must be an Activity for this cast. The link's titleCn
                // becomes the title and remarks becomes the description, with no thumbnail.
                ShareServiceImpl.getInstance().share(context as Activity, ShareWeb(model.url, model.titleCn, model.remarks, null), null)
            }

            // Only a failure reaches the user, and onCompleted does nothing.
            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
