/*
 * Handles the feedback screen: choosing images from the gallery or camera, compressing and
 * uploading them, and submitting the feedback text with up to five image strings. takingPhoto and
 * takingCamera launch activities under the request codes that onActivityResult later matches. The
 * chosen file path is kept in mPath and handed to the view's onImageSelected through addDelaYed.
 * compressImage runs a path through RxCompress and uploads each compressed file, reporting
 * uploadImageSuccess with the server's reply or uploadImageFailed. addFeedback then sends the
 * text, the contacts, the user id when logged in, and the image strings the view supplies.
 */
package com.pridelio.mall.userPlugin.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.pridelio.aop.annotation.AndroidRuntimePermission
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PartFactory
import com.pridelio.mall.http.UserMallApi
import com.pridelio.mall.http.bean.request.FeedbackRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.FeedbackView
import com.pridelio.utils.ConvertUtils
import com.pridelio.utils.LogUtils
import com.pridelio.utils.image.RxCompress
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Description:意见反馈
 */

class FeedbackPresenter (view: FeedbackView) : BasePresenter<FeedbackView>(view){

    /**
     * These are the request codes for the gallery and camera launches. They must differ so that
     * onActivityResult can tell which activity returned.
     */
    val CONSULT_DOC_PHOTO = 1000
    val CONSULT_DOC_CAMERA = 1001
    /**
     * Holds the path of the image being chosen and is shared between calls. takingCamera sets it
     * to the target file before the camera opens, a gallery result overwrites it, and
     * onActivityResult passes it to the view.
     */
    private var mPath: String? = null


    /**
     * 提交反馈
     */
    fun addFeedback(content: String, contacts: String, imageList: ArrayList<String>) {
        // Empty content stops here with a prompt, and no request is sent; the contacts and images
        // are not checked.
        if (TextUtils.isEmpty(content)) {
            view.showErrorToast("请输入你要表达的意见或建议!")
        } else {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.content = content
            feedbackRequest.contacts = contacts
            // The user id is set only for a logged-in user; otherwise the feedback is sent without
            // it.
            if (UserManager.getInstance().isLogin()) {
                val user = UserManager.getInstance().get()
                feedbackRequest.setUserId(user.userId)
            }
            // The first five entries fill imgUrl1 to imgUrl5 in order, and any later entries are
            // dropped. With three images, imgUrl1 to imgUrl3 are set and the other two are left
            // untouched.
            if (imageList.size > 0) {
                if (imageList.size >= 1) {
                    feedbackRequest.setImgUrl1(imageList.get(0))
                }
                if (imageList.size >= 2) {
                    feedbackRequest.setImgUrl2(imageList.get(1))
                }
                if (imageList.size >= 3) {
                    feedbackRequest.setImgUrl3(imageList.get(2))
                }
                if (imageList.size >= 4) {
                    feedbackRequest.setImgUrl4(imageList.get(3))
                }
                if (imageList.size >= 5) {
                    feedbackRequest.setImgUrl5(imageList.get(4))
                }
            }
            addApiCallback(HttpApi.get(UserMallApi::class.java).addFeedback(feedbackRequest), object : ApiCallback<String> {
                override fun onCompleted() {

                }

                override fun onSuccess(model: String?) {
                    view.submitSuccess()
                }

                // A failure here also calls uploadImageFailed, which is the same view callback
                // that a failed image upload uses.
                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                    view.uploadImageFailed()
                }
            })
        }
    }

    /**
     * 处理拍照和相册返回
     */

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val cropWidth = ConvertUtils.dp2px(343f)
        val cropHeight = ConvertUtils.dp2px(158f)
        Log.e("TAG", "cropWidth==" + cropWidth + "   cropHeight==" + cropHeight)
        // For the camera, the returned data is not read. The path is the file that takingCamera
        // stored in mPath, and it is delivered only when the result is RESULT_OK and mPath is set.
        if (requestCode == CONSULT_DOC_CAMERA) {
            if (mPath != null && resultCode == Activity.RESULT_OK) {
                addDelaYed(object : Runnable {
                    override fun run() {
                        view.onImageSelected(mPath)
                    }
                })
            }
        } else if (requestCode == CONSULT_DOC_PHOTO) {
            // The picked content URI is resolved to a file path by querying the MediaStore DATA
            // column through the view's cursor. If there is no cursor, the URI's own path is used
            // instead.
            if (data != null) {
                val originalUri = data.data
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = view.getCursor(originalUri, proj)
                if (cursor != null) {
                    val column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // A cursor without a row gives no path, and the pick is ignored.
                    mPath = if (cursor
                            .moveToFirst()) cursor.getString(column_index) else null
                } else {
                    mPath = originalUri.path
                }
                // mPath is updated even when the result is not OK, but onImageSelected runs only
                // on RESULT_OK, here with a delay argument of 500 passed to addDelaYed.
                if (resultCode == Activity.RESULT_OK) {
                    addDelaYed(object : Runnable {
                        override fun run() {
                            view.onImageSelected(mPath)
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun upLoadFile(path: String) {
        LogUtils.e("头像上传地址-------" + path)
        // This is called only from compressImage's onNext, so it receives the compressed copy
        // rather than the picked file, and sends it as a multipart part with the fixed argument
        // "6".
        addApiCallback(HttpApi.get(AppApi::class.java).upLoadImage(PartFactory.createPart(File(path)), "6"), object : ApiCallback<String> {
            override fun onCompleted() {

            }

            override fun onSuccess(model: String?) {
                // A success with no body is treated as a failed upload, giving a toast plus
                // uploadImageFailed, which is the same outcome as onFailure.
                if (model != null) {
                    view.uploadImageSuccess(model)
                } else {
                    view.showRightToast("由于网络原因，提交未成功，请稍后重试")
                    view.uploadImageFailed()
                }
            }

            override fun onFailure(code: Int, msg: String) {
                view.showErrorToast("图片上传失败，请重试")
                view.uploadImageFailed()
            }
        })
    }

    /**
     * 压缩图片
     */
    fun compressImage(path: String?) {
        // Each compressed file that is emitted is uploaded at once. A compression error only shows
        // its message and calls neither upload callback.
        RxCompress.get(context)
                .load(File(path))
                .asObservable()
                .subscribe(object : Observer<File> {
                    override fun onSubscribe(disposable: Disposable) {
                        addSubscription(disposable)
                    }

                    override fun onNext(file: File) {
                        upLoadFile(file.path)
                    }

                    override fun onError(throwable: Throwable) {
                        view.showErrorToast(throwable.message)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * 打开相册
     */
    fun takingPhoto(activity: Activity) {
        // The gallery pick comes back to onActivityResult under CONSULT_DOC_PHOTO, where the URI
        // in its data is turned into a path.
        val pickIntent = Intent()
        pickIntent.setAction(Intent.ACTION_PICK)
        pickIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(pickIntent, CONSULT_DOC_PHOTO)

    }

    /**
     * 拍照
     */
    @AndroidRuntimePermission(value = [Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun takingCamera(activity: Activity) {
        // Without mounted external storage, no camera is opened and mPath keeps its previous
        // value.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val path = BaseConfig.SAVE_REAL_HEAD
            // The save directory is created if it is missing, and the file name carries the
            // current time in milliseconds so that each shot gets its own file.
            if (!File(path).exists()) {
                File(path).mkdirs()
            }
            val file = File(path, "entry_" + System.currentTimeMillis() + ".jpg")
            mPath = file.absolutePath
            // The file URI is passed as EXTRA_OUTPUT, so the photo is written to the path already
            // stored in mPath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            activity.startActivityForResult(intent, CONSULT_DOC_CAMERA)

        } else {
            view.showErrorToast("SD卡不可用！")
        }

    }
    /**
     * Overrides the base presenter's hook to answer false for this screen.
     */
    override fun isNeedLoadingView(): Boolean {
        return false
    }

}
