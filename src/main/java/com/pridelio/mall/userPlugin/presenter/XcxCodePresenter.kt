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
    fun geQrCodeBg() {
        addApiCallback(
            Observable.zip(
                Observable.create<String> { it.onNext("") }.flatMap {
                    // A hit returns the bitmap saved in the current 5-minute slot, so the download
                    // and drawing below are skipped.
                    val localFile = BitmapCacheUtils.getBitmap(BitmapCacheUtils.MINUTE_5, "xcxShareQrCode")
                    if (localFile != null) {
                        Observable.just(localFile)
                    } else {
                        HttpApi.get(LiveUserApi::class.java)
                            .getWxXcxQrCode().flatMap {
                                val responseBody = it.body()
                                // A failed response ends the zipped stream with an error, so
                                // neither the bitmap nor the URL reaches the view.
                                if (!it.isSuccessful) {
                                    throw ApiException(-1, "网络不给力")
                                }
                                val bitmap2 = BitmapFactory.decodeStream(ByteArrayInputStream(responseBody?.bytes()))
                                val paint = Paint()
                                paint.isAntiAlias = true
                                paint.color = Color.parseColor("#ffffff")
                                val createBitmap = Bitmap.createBitmap(
                                    bitmap2.width,
                                    bitmap2.height,
                                    bitmap2.config
                                )
                                val canvas = Canvas(createBitmap)
                                // The white disc is drawn first, so it shows through transparent
                                // pixels of the code. Centre and radius both use height/2, so the
                                // disc is centred only when width equals height: a 400x400 code
                                // gives centre (200, 200) and radius 200.
                                canvas.drawCircle(
                                    (bitmap2.height / 2).toFloat(),
                                    (bitmap2.height / 2).toFloat(),
                                    (bitmap2.height / 2).toFloat(),
                                    paint
                                )
                                canvas.drawBitmap(bitmap2, 0f, 0f, paint)
                                canvas.save()
                                // The composed image is cached, not the raw download, so a cache
                                // hit already has the white disc.
                                BitmapCacheUtils.saveBitmap(BitmapCacheUtils.MINUTE_5, createBitmap, "xcxShareQrCode")
                                Observable.just(createBitmap)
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
