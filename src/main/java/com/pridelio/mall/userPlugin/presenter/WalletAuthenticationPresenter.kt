/*
 * Submits real-name verification for the wallet. The two ID-card image paths, the name and the pay
 * password are read from the view's intent extras. Each image is compressed and uploaded on an io
 * thread, and once both uploads succeed their returned values go into a RealNameRequest that is
 * committed. Then the user data is refreshed and the view gets a success toast and upLoadSuccess,
 * or an error toast with the failure message. The chain is handed to addApiCallbackDoubleClick
 * with the caller's DoubleClickListener.
 */
package com.pridelio.mall.userPlugin.presenter

import android.os.SystemClock
import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PartFactory
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.request.RealNameRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationView
import com.pridelio.utils.image.RxCompress
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Keys for reading the view's intent; the two ID-card keys hold image file paths.
 */
const val ID_CARD_NEGATIVE_EXTRA = "id_card_negative_extra"
const val ID_CARD_POSITIVE_EXTRA = "id_card_positive_extra"
const val PAY_PASSWORD_EXTRA = "pay_password_extra"
const val REAL_NAME_EXTRA = "real_name_extra"

class WalletAuthenticationPresenter(view: WalletAuthenticationView) : BasePresenter<WalletAuthenticationView>(view) {


    fun upLoadIdCard(doubleClickListener: DoubleClickListener) {

        val idCardNegative = view.getIntent().getStringExtra(ID_CARD_NEGATIVE_EXTRA)
        val idCardPositive = view.getIntent().getStringExtra(ID_CARD_POSITIVE_EXTRA)

        val realNameRequest = RealNameRequest()
        realNameRequest.idcardname = view.getIntent().getStringExtra(REAL_NAME_EXTRA)
        realNameRequest.payPassword = view.getIntent().getStringExtra(PAY_PASSWORD_EXTRA)


        // Compresses the negative-side image and uploads the result as a multipart part;
        // subscribeOn(io) keeps the compression off the caller's thread.
        val observable1 = RxCompress.get(context)
                .load(File(idCardNegative))
                .asObservable()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    HttpApi.get(AppApi::class.java)
                            .upLoadImage(PartFactory.createPart(it), "2")

                }

        val observable2 = RxCompress.get(context)
                .load(File(idCardPositive))
                .asObservable()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    HttpApi.get(AppApi::class.java)
                            .upLoadImage(PartFactory.createPart(it), "2")
                }


        // zip waits for one response from each upload; an error from either upload, or an
        // unsuccessful response thrown as ApiException, ends the whole chain with an error.
        val apiObservable =
                Observable.zip(observable1, observable2, BiFunction<BaseResponse<String>, BaseResponse<String>, BaseResponse<RealNameRequest>> { t1, t2 ->
                    if (!t1.isSuccess){
                        throw ApiException(t1)
                    }

                    if (!t2.isSuccess){
                        throw ApiException(t2)
                    }


                    // Wraps the RealNameRequest in a response that takes the first upload's code,
                    // which the success check in the next step reads; the image fields are filled
                    // only after both responses passed their checks.
                    val baseResponse = BaseResponse<RealNameRequest>()
                    baseResponse.setData(realNameRequest);
                    baseResponse.code = t1.code
                    realNameRequest.idcardnegative = t1.data
                    realNameRequest.idcardpositive = t2.data

                    baseResponse
                }).flatMap {

                    if (!it.isSuccess){
                        throw ApiException(it)
                    }

                    HttpApi.get(UserApi::class.java)
                            .commitRealName(it.data)
                }
                .map {
                    // The refresh runs before the commit response moves on, and the io thread then
                    // waits 200 ms before the callback receives it.
                    UserManager.getInstance().refresh()
                    SystemClock.sleep(200)
                    it
                }
                .subscribeOn(Schedulers.io())



        addApiCallbackDoubleClick(
                apiObservable,
                object : ApiCallback<String> {
                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {

                    }

                    override fun onSuccess(model: String?) {
                        view.showRightToast("提交成功")
                        view.upLoadSuccess()
                    }
                }
                , doubleClickListener)


    }

}
