/*
 * Drives a personal-info screen: it takes a head picture from the camera or album, compresses and
 * uploads it, and saves the returned URL to the user profile. It also binds and unbinds WeChat and
 * loads areas for a picker dialog. takingCamera and takingPhoto start activities with request
 * codes 1001 and 1000. onActivityResult matches those codes and stores the picture path in mPath,
 * which feeds compressImage, then upLoadFile, then updateUserInfo. bindWx turns the WeChat
 * authorization into a checkPhoneOrWx call and then calls updateBindWx, either directly or after a
 * merge prompt.
 */
package com.pridelio.mall.userPlugin.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.pridelio.aop.annotation.AndroidRuntimePermission
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PartFactory
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.request.CheckPhoneOrWxRequest
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest
import com.pridelio.mall.http.bean.request.WxLoginRequest
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.PersonalInfoView
import com.pridelio.mall.userPlugin.UserApp
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.utils.ConvertUtils
import com.pridelio.utils.LogUtils
import com.pridelio.utils.image.RxCompress
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class PersonalInfoPresenter(view: PersonalInfoView) : BasePresenter<PersonalInfoView>(view) {

    companion object {
        val AREA_CACHE = "areaCache"
    }

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera and album
     * flows apart only by these values, so they must stay distinct.
     */
    val CONSULT_DOC_PHOTO = 1000
    val CONSULT_DOC_CAMERA = 1001
    /**
     * Path of the picture waiting to be compressed. It is set by takingCamera before the camera
     * opens and by onActivityResult for album picks. It is read inside a delayed Runnable, so a
     * later call can replace it before that Runnable runs.
     */
    private var mPath: String? = null

    @AndroidRuntimePermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    fun takingCamera(activity: Activity) {
        // When storage is not MEDIA_MOUNTED, no camera is started and mPath keeps its previous
        // value.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            view.showErrorToast("SD卡不可用！")
        else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val path = BaseConfig.SAVE_REAL_HEAD
            if (!File(path).exists()) {
                File(path).mkdirs()
            }
            // The current milliseconds in the name give each capture its own file,
            // entry_<millis>.jpg.
            val file = File(path, "entry_${System.currentTimeMillis()}.jpg")
            // The path is stored before launching because the camera writes to EXTRA_OUTPUT and
            // onActivityResult later reads the path back from mPath, not from the result Intent.
            mPath = file.absolutePath
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            activity.startActivityForResult(intent, CONSULT_DOC_CAMERA)
        }
    }

    /**
     * 绑定微信
     */
    fun bindWx() {
        // Each auth listener callback becomes one BaseResponse, so success, error and cancel all
        // travel down the same stream; flatMap then throws ApiException for a response whose
        // isSuccess is false.
        addApiCallbackDoubleClick(Observable.create(
                ObservableOnSubscribe<BaseResponse<MutableMap<String, String>>> { emitter ->
                    UMShareAPI.get(context).getPlatformInfo(context as Activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {

                        }

                        override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: MutableMap<String, String>?) {
                            emitter.onNext(BaseResponse<MutableMap<String, String>>().apply {
                                // Code 200 is set only on completion; error and cancel use 1000
                                // and put the platform name into the message.
                                code = 200
                                data = map
                            })
                        }

                        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable?) {
                            emitter.onNext(BaseResponse<MutableMap<String, String>>().apply {
                                code = 1000
                                message = "${share_media.getName()}${throwable?.message}"
                            })
                        }

                        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                            emitter.onNext(BaseResponse<MutableMap<String, String>>().apply {
                                code = 1000
                                message = "${share_media.name}已取消授权"
                            })
                        }
                    })
                }).flatMap { response ->
                    if (!response.isSuccess) throw ApiException(response)
                    // A key missing from the authorization map gives null, which is passed on
                    // unchanged to both requests.
                    val openid = response.data.get("openid")
                    val access_token = response.data.get("accessToken")
                    HttpApi.get(UserApi::class.java).checkPhoneOrWx(CheckPhoneOrWxRequest.builder().type(1).openId(openid).accessToken(access_token).build()).subscribeOn(Schedulers.io()).flatMap { result ->
                        if (!result.isSuccess) throw ApiException(result)
                        // For any data other than "1" or "0", no bind call is made. In both
                        // handled cases, updateBindWx runs as its own request, so its result
                        // reaches its own callback, not this one.
                        if ("1" == result.data) {//需要确认合并账号
                            // The dialog is built in a Runnable handed to addDelaYed instead of
                            // directly in this lambda, which runs on an io scheduler thread. Only
                            // the right button gets a listener.
                            addDelaYed(Runnable {
                                PromptDialog(context).setContent(result.message).setLeft("放弃合并").setRight("确认合并").setRightClickListener {
                                    updateBindWx(openid,access_token)
                                }.show()
                            })
                        } else if ("0" == result.data) {
                            updateBindWx(openid,access_token)
                        }
                        // The check result is emitted whatever data held, so the outer stream
                        // finishes this step.
                        Observable.just(result)
                    }
                }.subscribeOn(Schedulers.io()), object : ApiCallback<String> {
            override fun onCompleted() {
            }

            // Left empty because the success toast and the user refresh come from updateBindWx.
            override fun onSuccess(model: String?) {

            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

        }, null)
    }

    /**
     * 绑定微信
     */
    internal fun updateBindWx(openid:String?,access_token:String?) {
        // On success it shows a toast and asks UserManager to refresh; on failure it shows the
        // server message.
        addApiCallback(HttpApi.get(UserApi::class.java)
                .updateBindWx(WxLoginRequest.builder().openId(openid).accessToken(access_token).build())
                .subscribeOn(Schedulers.io()), object : ApiCallback<String> {
            override fun onCompleted() {

            }

            override fun onSuccess(model: String?) {
                view.showRightToast("绑定成功")
                UserManager.getInstance().refresh()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

        })
    }

    //添加回调
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val cropWidth = ConvertUtils.dp2px(343f)
        val cropHeight = ConvertUtils.dp2px(158f)
        Log.e("TAG", "cropWidth==" + cropWidth + "   cropHeight==" + cropHeight)
        // The camera result carries no path, so this branch relies on the mPath saved by
        // takingCamera and ignores data.
        if (requestCode == CONSULT_DOC_CAMERA) {
            if (mPath != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // Compression runs in a Runnable given to addDelaYed with a delay argument of
                    // 500, and it reads mPath at the moment the Runnable runs.
                    addDelaYed(Runnable {
                        compressImage(mPath)
                    }, 500)
                }
            }
        } else if (requestCode == CONSULT_DOC_PHOTO && data != null) {
            //系统相册图片，需要处理一下
            val originalUri = data.data//得到图片的原始 Uri
            // The MediaStore DATA column turns the content Uri into a file path. With no cursor,
            // the Uri's own path is used, and an empty cursor gives null.
            val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
            val cursor = view.getCursor(originalUri, proj)
            if (cursor != null) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                mPath = if (cursor.moveToFirst()) cursor.getString(column_index) else null//得到图片的真实路径
            } else {
                mPath = originalUri.path
            }
            // The path is resolved before this check, so a cancelled pick still overwrites mPath.
            // A picture without a file path is not compressed.
            if (resultCode == Activity.RESULT_OK && mPath != null) {
                addDelaYed(Runnable {
                    compressImage(mPath)
                }, 500)
            }
        }
    }

    /**
     * Picks from external images; the chosen item comes back in onActivityResult as a Uri under
     * CONSULT_DOC_PHOTO.
     */
    fun takingPhoto(activity: Activity) {
        val albumIntent = Intent()
        albumIntent.action = Intent.ACTION_PICK //调用系统相册
        albumIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        activity.startActivityForResult(albumIntent, CONSULT_DOC_PHOTO)//启动相册
    }


    /**
     * Each compressed File emitted is passed to upLoadFile. The Disposable is registered through
     * addSubscription, and a compression error is shown as a toast.
     */
    private fun compressImage(path: String?) {
        RxCompress.get(context)
                .load(File(path))//要上传的图片
                .asObservable()
                .subscribe(object : Observer<File> {
                    override fun onSubscribe(d: Disposable) {
                        addSubscription(d)
                    }

                    override fun onNext(t: File) {
                        upLoadFile(t.path)
                        //上传图片

                    }

                    override fun onError(e: Throwable) {
                        view.showErrorToast(e.message)
                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun upLoadFile(path: String) {
        LogUtils.e("头像上传地址-------" + path)
        addApiCallback(HttpApi.get(AppApi::class.java)
                .upLoadImage(PartFactory.createPart(File(path)), "7"),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        //当图片上传成功
                        //显示上传图片
                        if (model != null) {
                            view.setImageUrl(model)
                            var url = model
                            if (!url!!.startsWith("http")) {
                                url = "http://$model"
                            }
                            // Only the first argument carries a value; the other five are empty
                            // strings.
                            updateUserInfo(UpdateUserInfoRequest(url, "", "", "", "", ""))
                        } else {
                            // A null body is treated as an unsubmitted change, and no profile
                            // update is sent.
                            view.showRightToast("由于网络原因，提交未成功，请稍后重试")
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onFailure(code: Int, msg: String) {
                        view.showErrorToast(msg)
                    }
                }
        )
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest) {
        // Success only asks UserManager to refresh so screens read the new profile; failure shows
        // the message.
        addApiCallback(HttpApi.get(UserApi::class.java).upDatePersonalInfo(updateUserInfoRequest), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                //刷新用户信息
                UserManager.getInstance().refresh()
            }

            override fun onCompleted() {
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

        })
    }


    //解绑微信
    fun unbindWx() {
        // Success refreshes UserManager; a failure produces no message because onFailure is empty.
        addApiCallback(HttpApi.get(UserApi::class.java)
                .unbindWx(), object : ApiCallback<String> {
            override fun onCompleted() {
            }

            override fun onSuccess(model: String?) {
                UserManager.getInstance().refresh()
            }

            override fun onFailure(code: Int, msg: String?) {
            }

        })
    }

    /**
     * 打开地区选择弹窗
     */
    fun showSelectDialog() {
        // The area list from UserApp.getArea is handed whole to view.showDialog, and a failure
        // message is shown with showRightToast.
        addApiCallbackDoubleClick(UserApp.getArea(context),
                object : ApiCallback<List<AreaBean>> {
                    override fun onCompleted() {

                    }

                    override fun onSuccess(model: List<AreaBean>) {
                        view.showDialog(model)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showRightToast(msg)
                    }
                }, null)
    }
}
