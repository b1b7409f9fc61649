/*
 * Lets the user enter a real name and pick front and back ID card photos, either from the camera
 * or the gallery, then hands off to the next step through the bridge. Each picker launch encodes
 * both the photo source and the card side as bits in one request code, and onActivityResult
 * decodes them to choose where the image goes. The name and both image paths are stored as extras
 * on the host activity's intent, which acts as shared state. checkEnable reads those extras
 * together with the name field, so the confirm button turns on only once all three are present.
 */
package com.pridelio.mall.userPlugin.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.pridelio.aop.android.PermissionCallBack
import com.pridelio.aop.android.PermissionUtils
import com.pridelio.base.CommonBaseFragment
import com.pridelio.image.ImageLoader
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationBridge
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.ID_CARD_NEGATIVE_EXTRA
import com.pridelio.mall.userPlugin.presenter.ID_CARD_POSITIVE_EXTRA
import com.pridelio.mall.userPlugin.presenter.REAL_NAME_EXTRA
import com.pridelio.mall.widget.dialog.BottomSelectDialog

import java.io.File

const val REQUEST_CODE = 1
/**
 * These values are bit positions, not request codes; a launch ORs one source bit with one side
 * bit, e.g. camera plus negative side gives (1 shl 1) or (1 shl 3) = 2 + 8 = 10.
 */
const val CAMERA_REQUEST_CODE = 1
const val GALLERY_REQUEST_CODE = 2
const val ID_CARD_POSITIVE_REQUEST_CODE = 4
const val ID_CARD_NEGATIVE_REQUEST_CODE = 3

class WalletAuthenticationIdCardFragment : CommonBaseFragment(), TextWatcher {

    /**
     * Stays null until setAuthenticationBridge is called; until then a confirm click only stores
     * the name.
     */
    private var authenticationBridge: WalletAuthenticationBridge? = null
    /**
     * Set just before the camera is launched and read back when its result arrives, because the
     * capture result carries no image data.
     */
    var cameraPath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_authentication_id_card
    }

    override fun initView() {
        // Each edit reaches checkEnable through afterTextChanged.
        rootview.findViewById<EditText>(R.id.tvName).addTextChangedListener(this)
        rootview.findViewById<Button>(R.id.btnConfirm).setOnClickListener {

            // The name is put on the host activity's intent beside the image paths before the
            // bridge moves on.
            activity?.run {
                intent?.run { putExtra(REAL_NAME_EXTRA, rootview.findViewById<EditText>(R.id.tvName).text.toString()) }
            }

            authenticationBridge?.stepInputPayPwd()
        }
        // The card side travels as a bit index through the picker and comes back in the request
        // code.
        rootview.findViewById<TextView>(R.id.tvCardZM).setOnClickListener { showSelectDialog(ID_CARD_POSITIVE_REQUEST_CODE) }
        rootview.findViewById<TextView>(R.id.tvCardFM).setOnClickListener { showSelectDialog(ID_CARD_NEGATIVE_REQUEST_CODE) }
    }

    override fun initData() {
    }

    fun setAuthenticationBridge(authenticationBridge: WalletAuthenticationBridge) {
        this.authenticationBridge = authenticationBridge
    }

    override fun afterTextChanged(s: Editable?) {
        checkEnable()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns early, so any earlier image and path are kept.
        if (resultCode != Activity.RESULT_OK) return
        // The gallery bit is tested first; for code 20 (gallery 4 + positive 16), 20 and 4 is
        // non-zero.
        if (requestCode and (1 shl GALLERY_REQUEST_CODE) != 0) {
            // This path assumes a successful pick always returns a URI.
            val originalUri = data!!.data
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = requireActivity().contentResolver.query(originalUri!!, projection, null, null, null)
            var picturePath: String? = null
            if (cursor != null) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // A row without a file path, or no row at all, leaves the pick without a picture.
                if (cursor.moveToFirst()) picturePath = cursor.getString(column_index)
                cursor.close()
            } else {
                // Without a cursor, the URI's own path is used as the file path.
                picturePath = originalUri.path
            }
            picturePath?.let { loadImage(requestCode, it) }
        } else if (requestCode and (1 shl CAMERA_REQUEST_CODE) != 0 && cameraPath != null) {
            loadImage(requestCode, cameraPath!!)
        }
    }

    private fun checkEnable() {
        // The button is enabled only with a non-empty name and both path extras set; a name with
        // just the front image still leaves it disabled.
        rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = !TextUtils.isEmpty(rootview.findViewById<EditText>(R.id.tvName).text.toString()) && requireActivity().intent.getStringExtra(ID_CARD_POSITIVE_EXTRA) != null && requireActivity().intent.getStringExtra(ID_CARD_NEGATIVE_EXTRA) != null

        // Once the button is enabled, the activity's scroll view jumps to the bottom so the button
        // comes into view.
        if (rootview.findViewById<Button>(R.id.btnConfirm).isEnabled) {
            this.activity?.run {
                findViewById<ScrollView>(R.id.scContentView)?.run { fullScroll(ScrollView.FOCUS_DOWN) }
            }
        }
    }


    private fun loadImage(requestCode: Int, path: String) {
        // The positive side bit (16) is checked before the negative one (8); each branch shows the
        // image, records its path as an intent extra and rechecks the button.
        if (requestCode and (1 shl ID_CARD_POSITIVE_REQUEST_CODE) != 0) {
            ImageLoader.image().setImage(rootview.findViewById<ImageView>(R.id.ivCardZM), path)
            requireActivity().intent.putExtra(ID_CARD_POSITIVE_EXTRA, path)
            checkEnable()
        } else if (requestCode and (1 shl ID_CARD_NEGATIVE_REQUEST_CODE) != 0) {
            ImageLoader.image().setImage(rootview.findViewById<ImageView>(R.id.ivCardFM), path)
            requireActivity().intent.putExtra(ID_CARD_NEGATIVE_EXTRA, path)
            checkEnable()
        }
    }


    /*选择图像*/
    private fun showSelectDialog(idCardRequest: Int) {
        // The clicked title is matched against these same labels, so a label change must be made
        // in both places.
        BottomSelectDialog(requireContext(), arrayListOf("拍照", "从相册选择")).setItemClickListener(object : BottomSelectDialog.OnItemClickListener {
            override fun onItemClick(title: String, position: Int) {
                when (title) {
                    "拍照" -> {
                        takingCamera(idCardRequest)
                    }
                    "从相册选择" -> {
                        takingPhoto(idCardRequest)
                    }
                }
            }

        }).show()
    }


    //从图片库选择图片
    private fun takingPhoto(idCardRequest: Int) {
        // Storage permissions are requested first; if they are refused, only an error toast is
        // shown.
        PermissionUtils.getInstance().checkPermission(requireContext(), object : PermissionCallBack {
            override fun onSuccess() {
                //启动本地图库
                val intent = Intent()
                intent.action = Intent.ACTION_PICK
                intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Front card from the gallery gives request code (1 shl 2) or (1 shl 4) = 20.
                activity?.startActivityForResult(intent, (1 shl GALLERY_REQUEST_CODE) or (1 shl idCardRequest))
            }

            override fun onFail() {
                showErrorToast("权限获取失败！")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    //拍照
    fun takingCamera(idCardRequest: Int) {
        PermissionUtils.getInstance().checkPermission(requireContext(), object : PermissionCallBack {
            override fun onSuccess() {
                // Without mounted external storage, there is nowhere to put the capture file.
                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                    showErrorToast("SD卡不可用！")
                    return
                }

                //启动拍照
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The cache directory must exist before the camera can write into it.
                if (!File(BaseConfig.SAVE_CACHE).exists()) {
                    File(BaseConfig.SAVE_CACHE).mkdirs()
                }
                val userId = UserManager.getInstance().get().userId
                // The user id and current milliseconds make each capture file name distinct.
                val cameraFile = File(BaseConfig.SAVE_CACHE, "${userId}_${System.currentTimeMillis()}.jpg")
                cameraPath = cameraFile.absolutePath
                // 从文件中创建uri
                val uri = android.net.Uri.fromFile(cameraFile)
                // With EXTRA_OUTPUT set, the camera saves the full image to this file rather than
                // returning it in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // 开启系统拍照的Activity
                requireActivity().startActivityForResult(intent, (1 shl CAMERA_REQUEST_CODE) or (1 shl idCardRequest))
            }

            override fun onFail() {
                showErrorToast("权限获取失败！")
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

}
