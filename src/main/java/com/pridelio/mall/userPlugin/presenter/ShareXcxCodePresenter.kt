/*
 * Runs three invite-sharing flows for the ShareXcxCodeView: loading a banner URL, sharing to
 * WeChat as a mini-program card or a web page, and sharing a generated poster image to the WeChat
 * circle. The first two flows use BasePresenter's addApiCallback helpers, and their ApiCallback
 * objects call back into the view or the share service. The poster flow builds its own RxJava
 * chain. It reuses a cached bitmap file, or it zips a QR-code download with a background URL,
 * draws both onto one canvas and caches the result. It then hands the file to the share service on
 * the main thread.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.LiveUserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.ShareBean
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.http.bean.response.InviteShareBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ShareXcxCodeView
import com.pridelio.mall.userPlugin.utils.BitmapCacheUtils
import com.pridelio.share.ShareServiceImpl
import com.pridelio.share.media.ShareImage
import com.pridelio.share.media.ShareMini
import com.pridelio.share.media.ShareWeb
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.File
import retrofit2.Response
import okhttp3.ResponseBody

class ShareXcxCodePresenter(view: ShareXcxCodeView) : BasePresenter<ShareXcxCodeView>(view) {

    fun getShareBanner() {

        // Requests the URL record for the INVITE_MEMBER_BANNER type; a null model on success is
        // ignored, so the view is not updated.
        addApiCallback(HttpApi.get(AppApi::class.java)
                .getUrl(UrlTypeRequest("INVITE_MEMBER_BANNER")), object : ApiCallback<UrlBean> {

            override fun onSuccess(model: UrlBean?) {
                model?.let {
                    view.loadData(model)
                }

            }

            override fun onFailure(code: Int, msg: String?) {
                view.showRightToast(msg)
            }

            override fun onCompleted() {

            }
        })

    }


    fun getShareXCXInfo(doubleClickListener: DoubleClickListener) {

        val url = HttpApi.get(AppApi::class.java)
                .getUrl(UrlTypeRequest("INVITE_MEMBER_REG_INFO"))
        val inviteShare = HttpApi.get(LiveUserApi::class.java)
                .inviteShare

        // Both requests are merged into one response. If either reports failure, the ApiException
        // thrown here ends the chain before onSuccess. Otherwise code 200 is set so the callback
        // treats the merged bean as a success.
        addApiCallbackDoubleClick(Observable.zip(url, inviteShare, BiFunction<BaseResponse<UrlBean>, BaseResponse<InviteShareBean>, BaseResponse<ShareBean>>()
        { t1, t2 ->
            if (!t1.isSuccess) {
                throw ApiException(t1)
            }
            if (!t2.isSuccess) {
                throw ApiException(t2)
            }
            val baseResponse = BaseResponse<ShareBean>()
            val shareBean = ShareBean()
            // The mini-program type, share type, WeChat id and web URL come from the invite
            // response, while the title, remarks and thumbnail URL come from the URL response.
            shareBean.programType = t2.data.programType
            shareBean.shareType = t2.data.shareType
            shareBean.wxGnId = t2.data.wxGnId
            shareBean.shareUrl = t2.data.shareUrl
            shareBean.titleCn = t1.data.titleCn
            shareBean.remarks = t1.data.remarks
            shareBean.url = t1.data.url
            baseResponse.code = 200;
            baseResponse.data = shareBean;
            return@BiFunction baseResponse
        }), object : ApiCallback<ShareBean> {

            override fun onSuccess(model: ShareBean?) {

                model?.let {
                    val shareType = model.shareType
                    // Only shareType "0" takes the mini-program path; any other value, null
                    // included, falls through to the web share.
                    if ("0" == shareType) {
                        val shareMini = ShareMini()
                        shareMini.webpageUrl = "http://www.qq.com"
                        val programType = model.programType
                        // toInt throws NumberFormatException if programType is not a numeric
                        // string.
                        shareMini.type = programType.toInt()
                        shareMini.title = model.titleCn
                        shareMini.thum = ShareImage(model.url)
                        shareMini.desc = model.remarks
                        shareMini.userName = model.wxGnId
                        val bean = UserManager.getInstance().get()
                        // The mini-program opens its login page with the current user's id as the
                        // userId query parameter.
                        shareMini.path = "/pages/login/login?userId=" + bean.id
                        ShareServiceImpl.getInstance().wxShare(context, shareMini, null)
                    } else {
                        val shareImage = ShareImage(model.url)
                        val shareWeb = ShareWeb(model.shareUrl, model.titleCn, model.remarks, shareImage)
                        ShareServiceImpl.getInstance().wxShare(context, shareWeb, null)
                    }
                }
            }


            override fun onCompleted() {

            }


            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

        }, doubleClickListener)


    }


    fun getShareWxCircleInfo() {

        // Emits a single empty string only to start the chain, so the flatMap body runs under the
        // io scheduler set below instead of on the caller's thread.
        Observable.create<String> {
            it.onNext("")
        }.flatMap(Function<String, Observable<File>> {

            // A non-null file under the shareXcxQrCodeBg key is reused, which skips both requests
            // and all drawing.
            val bitmapFile = BitmapCacheUtils.getBitmapFile(BitmapCacheUtils.MINUTE_5, "shareXcxQrCodeBg")

           if (bitmapFile!=null){
               Observable.just(bitmapFile)
           }else {
               Observable.zip(HttpApi.get(LiveUserApi::class.java)
                       .wxXcxQrCode, HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest("SHARE_XCX_QR_CODE_BG")),
                       BiFunction<Response<ResponseBody>, BaseResponse<UrlBean>, File> { t1, t2 ->
                           val body = t1.body()
                           // Both the raw QR-code response and the URL response must succeed.
                           // Otherwise an ApiException with code -1 reaches onError, which shows
                           // its message as a toast.
                           if ((t1.isSuccessful) and (t2.isSuccess)) {
                               //获取小程序二维码图片
                               val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(body!!.bytes()))
                               val manager= Glide.with(context);
                               // get() blocks the calling thread until the background image is
                               // loaded at the requested 750x1334 size.
                               val  bitmapBg=manager
                                       .load(t2.data.url)
                                       .asBitmap().into(750, 1334).get()
                               val paint = Paint()
                               paint.setAntiAlias(true);// 设置画笔的锯齿效果
                               paint.color = Color.parseColor("#ffffff");
                               val canvas = Canvas(bitmapBg);
                               val qrCodeSize = 333.toFloat()
                               val qrCodeBgSize = 368.toFloat()
                               val matrix = Matrix()
                               val width = bitmap.width
                               val height = bitmap.height
                               // The scale factors bring the decoded QR image to 333x333; for a
                               // code 430 pixels wide, scaleX is 333/430 ≈ 0.774.
                               val scaleX = qrCodeSize / bitmap.width
                               val scaleY = qrCodeSize / bitmap.height
                               matrix.postScale(scaleX, scaleY)

                               val dstbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                               // Draws a white disc of diameter 368, centered horizontally,
                               // spanning y 755 to 1123 with its center at 939, as a backing for
                               // the QR code.
                               canvas.drawCircle(bitmapBg.width/2.toFloat(), 755f+qrCodeBgSize/2, qrCodeBgSize/2, paint);
                               //画二维码图片
                               val qrCodeLeft = (bitmapBg.width.toFloat() - qrCodeSize) / 2
                               val qrCodeRight = qrCodeLeft + qrCodeSize
                               val qrCodeTop = 771f
                               val qrCodeBottom = qrCodeTop + qrCodeSize
                               // The source rect takes the top-left 333x333 of the scaled bitmap,
                               // which matches the size the matrix produced.
                               canvas.drawBitmap(dstbmp, Rect(0, 0, qrCodeSize.toInt(), qrCodeSize.toInt()),
                                       Rect(qrCodeLeft.toInt(), qrCodeTop.toInt(), qrCodeRight.toInt(), qrCodeBottom.toInt()), paint);
                               //画文字
                               val userBean = UserManager.getInstance().get()
                               // Falls back to the phone number when the nickname is null.
                               val name = if (userBean.nickName != null) userBean.nickName else userBean.phone
                               paint.typeface = Typeface.DEFAULT_BOLD
                               paint.textSize = 36.toFloat();
                               paint.color = Color.WHITE;
                               paint.textAlign = Paint.Align.CENTER;
                               val centerX = bitmapBg.width/2f
                               // The name's baseline sits a 24-pixel gap plus the 36-pixel text
                               // size below the disc bottom: 755+368+24+36 = 1183.
                               canvas.drawText(name, centerX, 755f+qrCodeBgSize+24+36, paint)

                               paint.textSize = 28.toFloat();
                               paint.typeface = Typeface.DEFAULT
                               // Draws the smaller caption in regular weight with its baseline at
                               // 755+368+24+50+8+28 = 1233, which is 50 pixels below the name's
                               // baseline.
                               canvas.drawText("长/按/识/别/二/维/码", centerX, 755f+qrCodeBgSize+24+50+8+28, paint)
                               canvas.save();
                               // Saving under the same key lets the next call reuse the poster;
                               // the value returned here is the File emitted to onNext.
                               BitmapCacheUtils.saveBitmap(BitmapCacheUtils.MINUTE_5,bitmapBg,"shareXcxQrCodeBg")
                           } else {
                               throw ApiException(-1, "网络不给力")
                           }

                       })
           }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<File> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable?) {
                        // Registering the Disposable lets the presenter dispose of this chain
                        // along with its other subscriptions.
                        addSubscription(d)
                    }

                    override fun onNext(value: File) {
                        val shareImage = ShareImage(value)
                        // Shares the generated or cached poster file as an image to the WeChat
                        // circle.
                        ShareServiceImpl.getInstance().wxCircleShare(context, shareImage, null)
                    }

                    override fun onError(e: Throwable?) {
                        view.showErrorToast(e?.message)
                    }

                })
    }
}
