/*
 * Collects feedback text, an optional contact and up to five pictures, uploads the pictures one
 * after another, then submits everything through the presenter. The presenter hands back picked
 * images via onImageSelected, which inserts them into imageList ahead of a trailing add-button
 * entry shown by the adapter. Pressing the toolbar's right text starts the chain: each
 * compressImage call ends in uploadImageSuccess, which posts a message to mHandler to record the
 * returned value and start the next picture or submit. resultNum, path and isSubmitting are shared
 * between onRightClick, the handler and uploadImageFailed, and uploadParamsReset clears the first
 * two.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.FeedbackView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.model.FeedBackImage
import com.pridelio.mall.userPlugin.presenter.FeedbackPresenter
import com.pridelio.mall.userPlugin.view.adapter.FeedBackPicListAdapter
import com.pridelio.mall.userPlugin.widget.SelectDialog
import com.pridelio.mall.userPlugin.widget.UploadProgressDialog
import com.pridelio.mall.widget.dialog.TipDialog
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackView {

    private lateinit var uploadProgressDialog: UploadProgressDialog

    // Picture entries in display order, followed by one add-button entry whenever there are fewer
    // than five pictures; the adapter shows this same list.
    internal val imageList = ArrayList<FeedBackImage>()
    // Values returned by uploadImageSuccess, appended in upload order and sent with the feedback.
    private val path = ArrayList<String>()

    private lateinit var picListAdapter: FeedBackPicListAdapter
    // Stops a second tap from starting another upload while one is running; uploadImageFailed
    // clears it.
    private var isSubmitting = false

    // Index into the filtered picture list of the picture currently being uploaded.
    private var resultNum = 0

    override fun createPresenter() = FeedbackPresenter(this)

    override fun getLayoutId() = R.layout.activity_feedback

    //获取所选图片
    override fun getCursor(originalUri: Uri, proj: Array<String>): Cursor {
        // Lets the presenter query the picked image's Uri; managedQuery ties the cursor to this
        // activity's lifecycle.
        return managedQuery(originalUri, proj, null, null, null)
    }

    override fun initTitleBar() {
        val toolBarHelper = ToolBarHelper(this)
            .setToolbarListener(this)
            .setTitle("意见反馈")
        val rightTextView = toolBarHelper.rightTextView
        rightTextView.setTextColor(resources.getColor(R.color.appcolor))
        rightTextView.text = "提交"
    }

    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        uploadProgressDialog = UploadProgressDialog(this)
        rlv_pic.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picListAdapter = FeedBackPicListAdapter(this)
        // The list starts with only the add button, so the user first sees a single "add" tile.
        imageList.add(FeedBackImage("", FeedBackPicListAdapter.TYPE_ADD_BTN))
        picListAdapter.setData(imageList)
        rlv_pic.adapter = picListAdapter
    }

    override fun initData() {
        picListAdapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.rlv_add_pic -> {
                        SelectDialog(this@FeedbackActivity)
                            .setFirstText("拍照")
                            .setSecondText("从相册选择")
                            .setOnSelectClickListener(object : SelectDialog.OnSelectClickListener {
                                override fun onFirstClick() {
                                    mBasePresenter.takingCamera(this@FeedbackActivity)
                                }

                                override fun onSecondClick() {
                                    mBasePresenter.takingPhoto(this@FeedbackActivity)
                                }
                            })
                            .show()
                    }
                    R.id.iv_delete -> {
                        imageList.removeAt(position)
                        // With five pictures the add button was dropped, so deleting any picture
                        // brings it back at the end.
                        if (imageList.none { it.type == FeedBackPicListAdapter.TYPE_ADD_BTN }) {
                            imageList.add(FeedBackImage("", FeedBackPicListAdapter.TYPE_ADD_BTN))
                        }
                        picListAdapter.setData(imageList)
                    }
                }
            }
        }
    }

    override fun submitSuccess() {
        edContent.setText("")
        edContacts.setText("")
        TipDialog(this)
            .setContent("你的意见或建议已成功提交，如有需要我们会有专人与你取得联系")
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
            .show()
    }

    override fun onRightClick() {
        if (TextUtils.isEmpty(edContent.text.toString())) {
            showErrorToast("请输入你要表达的意见或建议!")
        } else if (!isSubmitting) {
        isSubmitting = true
            // Excludes the add-button entry, so indices here match resultNum.
            val uploadList = imageList.filter { it.type == FeedBackPicListAdapter.TYPE_PIC }
            if (uploadList.isNotEmpty()) {
                uploadParamsReset()
                uploadProgressDialog.setContent("正在上传第1张图片")
                uploadProgressDialog.show()
                // Only the first picture is started here, after 200 ms; each later one is started
                // from mHandler.
                mHandler.postDelayed(object : Runnable {
                    override fun run() {
                        mBasePresenter.compressImage(uploadList[resultNum].path)
                    }
                }, 200)
            } else {
                submitFeedBack()
            }
        }
    }


    private fun submitFeedBack() {
        mBasePresenter.addFeedback(
            edContent.text.toString(),
            edContacts.text.toString(),
            path
        )
    }

    private fun uploadParamsReset() {
        path.clear()
        resultNum = 0
        mHandler.removeMessages(MESSAGE_PROGRESS)
        // Passing null also drops the pending runnable from onRightClick, cancelling a first
        // upload not yet begun.
        mHandler.removeCallbacksAndMessages(null)
    }


    override fun onImageSelected(mPath: String?) {
        if (!TextUtils.isEmpty(mPath)) {
            // Inserts just before the last entry. With four pictures plus the button (5 entries) a
            // new picture lands at index 4, giving 6 entries, and removing index 5 drops the
            // button, leaving five pictures.
            imageList.add(imageList.size - 1, FeedBackImage(mPath, FeedBackPicListAdapter.TYPE_PIC))
            if (imageList.size > 5) {
                imageList.removeAt(5)
            }
            picListAdapter.setData(imageList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards camera and gallery results so the presenter can deliver the chosen path back
        // through onImageSelected.
        mBasePresenter.onActivityResult(requestCode, resultCode, data)
    }


    override fun uploadImageSuccess(model: String) {
        // Routed through mHandler so progress and the next upload run in handleMessage.
        val msg = Message.obtain()
        msg.what = MESSAGE_PROGRESS
        msg.obj = model
        mHandler.sendMessage(msg)
    }

    override fun uploadImageFailed() {
        isSubmitting = false
        uploadParamsReset()
        uploadProgressDialog.dismiss()
    }

    // Uploads the selected images one after another, then submits the feedback
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                MESSAGE_PROGRESS -> {
                    // With three pictures: after the first success resultNum is 1 and 1 > 2 is
                    // false, so index 1 uploads next; after the third it is 3, so the dialog
                    // closes and the feedback is submitted.
                    resultNum++
                    path.add(msg.obj.toString())
                    // Filtered again from the current imageList on each message.
                    val uploadList = imageList.filter { it.type == FeedBackPicListAdapter.TYPE_PIC }
                    if (resultNum > uploadList.size - 1) {
                        uploadProgressDialog.dismiss()
                        submitFeedBack()
                    } else {
                        uploadProgressDialog.setContent("正在上传第${resultNum + 1}张图片")
                        mBasePresenter.compressImage(uploadList[resultNum].path)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears path, resultNum and any pending messages or delayed runnables.
        uploadParamsReset()
    }
    companion object {
        /**
         * The only message code mHandler handles; it marks one finished upload.
         */
        const val MESSAGE_PROGRESS = 100
    }
}
