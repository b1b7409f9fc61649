/*
 * Loads the share QR code image and its background URL in parallel and hands both to the view. One
 * branch reuses a bitmap cached for the current five-minute slot, or else downloads the QR code,
 * paints it over a white disc and caches the result. The other branch requests the URL of type
 * INVITE_XCX_QR_CODE_BG. Observable.zip pairs the two results, schedules the bitmap for display
 * through addDelaYed and passes only the URL response on to the ApiCallback, whose onSuccess calls
 * loadData and whose onFailure shows a toast.
 */
package com.pridelio.mall.userPlugin.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.http.model.IResponse
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.LiveUserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.userPlugin.IView.XcxCodeView
import com.pridelio.mall.userPlugin.utils.BitmapCacheUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.ByteArrayInputStream

class XcxCodePresenter(view: XcxCodeView) : BasePresenter<XcxCodeView>(view) {
    fun getQrCodeBg() {
        addApiCallback(
            Observable.zip(
                Observable.create<String> { it.onNext("") }.flatMap {
                    val cachedBitmap = BitmapCacheUtils.getBitmap(BitmapCacheUtils.MINUTE_5, "xcxShareQrCode")
                    if (cachedBitmap != null) {
                        Observable.just(cachedBitmap)
                    } else {
                        HttpApi.get(LiveUserApi::class.java)
                            .getWxXcxQrCode().flatMap {
                                val responseBody = it.body()
                                // A non-2xx response throws here, which fails the whole zipped
                                // stream, so no pair reaches the BiFunction and the URL result is
                                // dropped as well.
                                if (!it.isSuccessful) {
                                    throw ApiException(-1, "网络不给力")
                                }
                                val qrCode = BitmapFactory.decodeStream(ByteArrayInputStream(responseBody?.bytes()))
                                val paint = Paint()
                                paint.isAntiAlias = true
                                paint.color = Color.parseColor("#ffffff")
                                // The output bitmap takes the QR code's size and config. The disc
                                // is drawn first and the code on top, so the code's transparent
                                // pixels show white. For example, a 430 by 430 code gets a disc
                                // centred at 215, 215 with radius 215.
                                val composed = Bitmap.createBitmap(
                                    qrCode.width,
                                    qrCode.height,
                                    qrCode.config
                                )
                                val canvas = Canvas(composed)
                                canvas.drawCircle(
                                    (qrCode.height / 2).toFloat(),
                                    (qrCode.height / 2).toFloat(),
                                    (qrCode.height / 2).toFloat(),
                                    paint
                                )
                                canvas.drawBitmap(qrCode, 0f, 0f, paint)
                                canvas.save()
                                // Caching under this name with MINUTE_5 lets getBitmap return this
                                // composed image on later calls within the same five-minute slot.
                                BitmapCacheUtils.saveBitmap(BitmapCacheUtils.MINUTE_5, composed, "xcxShareQrCode")
                                Observable.just(composed)
                            }
                    }
                },
                HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest("INVITE_XCX_QR_CODE_BG")),
                BiFunction<Bitmap, BaseResponse<UrlBean>, IResponse<UrlBean>> { t1, t2 ->
                    addDelaYed(Runnable {
                        view.loadXcxQrCode(t1)
                    })
                    t2
                }),
            object : ApiCallback<UrlBean> {
                override fun onSuccess(model: UrlBean?) {
                    model?.let {
                        view.loadData(it)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    view.showRightToast(msg)
                }

                override fun onCompleted() {
                }
            }
        )
    }
}
