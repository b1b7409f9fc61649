/*
 * Screen that shows the logged-in user's profile and lets them edit it: avatar, nickname, WeChat
 * binding, phone, sex, birthday, area, signature and registration time. The activity registers
 * with UserManager in onCreate and unregisters in onDestroy, and every onChange call re-renders
 * all fields from the given UserBean. Edits go through the presenter: rows open dialogs or edit
 * screens, and changes are sent as an UpdateUserInfoRequest with a single field filled.
 * setImageUrl and showDialog are view callbacks, and activity results are forwarded to UMShareAPI
 * and then to the presenter.
 */
package com.pridelio.mall.userPlugin.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker

import com.pridelio.base.BaseActivity
import com.pridelio.base.TokenReceiver
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.user.UserObserver
import com.pridelio.mall.userPlugin.IView.PersonalInfoView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.PersonalInfoPresenter
import com.pridelio.mall.userPlugin.widget.AddressDialog
import com.pridelio.mall.userPlugin.widget.SelectDialog
import com.pridelio.mall.widget.dialog.BottomSelectDialog
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import com.umeng.socialize.UMShareAPI

import kotlinx.android.synthetic.main.activity_personal_info.*

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the presenter's view, as the UserManager observer, as the click listener for every
 * profile row and as the address dialog's callback, so all of these route back into this one
 * instance.
 */
class PersonalInfoActivity : BaseActivity<PersonalInfoPresenter>(), PersonalInfoView,UserObserver,View.OnClickListener,AddressDialog.AddressSelectListener  {

    override fun getLayoutId(): Int = R.layout.activity_personal_info

    override fun createPresenter(): PersonalInfoPresenter = PersonalInfoPresenter(this)

    /**
     * managedQuery ties the returned cursor to this activity's lifecycle, so callers should not
     * close it themselves.
     */
    override fun getCursor(originalUri: Uri, proj: Array<String>): Cursor {
        return managedQuery(originalUri, proj, null, null, null)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("个人信息")
                .setToolbarListener(this)
    }

    /**
     * Each editable row shares the single onClick below, which tells them apart by view identity.
     */
    override fun initView() {
        ivHeadCircle.setOnClickListener(this)
        llSex.setOnClickListener(this)
        llNickName.setOnClickListener(this)
        llBirthday.setOnClickListener(this)
        llCity.setOnClickListener(this)
        llCharacter.setOnClickListener(this)
        var instance = UserManager.getInstance()
        // The first render happens here only when logged in; later updates arrive through onChange
        // once the observer is registered.
        if (instance.isLogin())
            onChange(UserManager.getInstance().get())
    }

    override fun initData() {
        tvLogout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the stored user before the broadcast means observers and any screens
                // that react to the finish broadcast see the logged-out state.
                UserManager.getInstance().set(null)
                TokenReceiver.sendFinishBroadcast(this@PersonalInfoActivity, "退出登录")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        UserManager.getInstance().unregister(this)
    }

    /**
     * A null user leaves every view as it was, so fields are not blanked on logout.
     */
    override fun onChange(user: UserBean?) {

        if (user != null) {
            if (TextUtils.isEmpty(user.getHeadIconUrl()))
                ivHeadCircle.setImageResource(R.mipmap.icon_header_default)
            else
                ImageLoader.image()
                        .setCircleImage(ivHeadCircle, user.getHeadIconUrl())
            if (TextUtils.isEmpty(user.getNickName())) tvNickName.text = ""
            else tvNickName.text = user.getNickName()

            // An empty unionId means WeChat is not linked, so the row offers binding; otherwise it
            // shows the stored WeChat name.
            if (TextUtils.isEmpty(user.getUnionId())) {
                tvWeChat.text = "去设置"
                // Listeners are replaced on every onChange, so each closure uses the latest user
                // rather than the one from the first render.
                llWeChat.setOnClickListener {
                    mBasePresenter.bindWx()
                }

            } else {
                tvWeChat.text = "${user["weChatName"]}"
                llWeChat.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Unbinding is offered only when getIsBind() is 1; any other value shows
                        // the error toast instead.
                        if (user.getIsBind() == 1) {
                            PromptDialog(this@PersonalInfoActivity)
                                    .setContent("是否要解除与该微信号的绑定关系？")
                                    .setRight("解除")
                                    .setRightClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            mBasePresenter.unbindWx()
                                        }
                                    })
                                    .show()
                        } else {
                            showErrorToast("你暂未绑定手机号，请绑定后再尝试")
                        }
                    }
                })
            }
            if (TextUtils.isEmpty(user.getPhone())) {
                tvPhone.text = "去设置"
                llPhone.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        RouterClient.get(UserRouter::class.java).startBindAndChangePhoneActivity(this@PersonalInfoActivity)
                    }
                })
            } else {
                // Once a phone exists, the row's listener is removed, so it no longer opens the
                // bind screen.
                llPhone.setOnClickListener(null)
                tvPhone.text = user.getPhone()
            }
            val userSex = user["userSex"]
            // Only an Int counts: 1 shows male, 2 shows female, and any other number or a value of
            // another type, such as a Long, shows the set-it prompt.
            if (userSex is Int) {
                if (userSex == 1) {
                    tvSex.text = "男"
                } else if (userSex == 2) {
                    tvSex.text = "女"
                } else {
                    tvSex.text = "去设置"
                }
            } else {
                tvSex.text = "去设置"
            }
            val birthday = user["userBirthday"]
            if (birthday is String && !TextUtils.isEmpty(birthday)) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // Parsing from position 0 reads only the leading date and ignores the rest, so
                // "1990-05-12 08:00:00" displays as "1990-05-12".
                tvBirthday.text = simpleDateFormat.format(simpleDateFormat.parse(birthday, ParsePosition(0)))
            } else {
                tvBirthday.text = "去设置"
            }
            val userArea = user["userArea"]
            if (userArea is String && !TextUtils.isEmpty(userArea)) {
                tvCity.text = userArea
            } else {
                tvCity.text = "去设置"
            }
            val manifesto = user["manifesto"]
            if (manifesto is String && !TextUtils.isEmpty(manifesto)) {
                tvCharacter.text = manifesto
            } else {
                tvCharacter.text = "这家伙很懒，还没有设置签名～"
            }
            // The value is shown through its string form, with no date formatting.
            tv_register_time.text = "${user["createTime"]}"
        }
    }

    override fun onDelete() {

    }

    override fun setImageUrl(mPath: String) {
        if (!TextUtils.isEmpty(mPath)) {
            var url = mPath
            if (!mPath.startsWith("http")) {
                url = "http://" + mPath
            }
            ImageLoader.image()
                    .setCircleImage(ivHeadCircle, url)
        } else {
            // An empty path falls back to the stored user's icon, or to the default image when
            // that is empty too.
            var user = UserManager.getInstance().get()
            if (TextUtils.isEmpty(user.getHeadIconUrl()))
                ivHeadCircle.setImageResource(R.mipmap.icon_header_default)
            else
                ImageLoader.image()
                        .setCircleImage(ivHeadCircle, user.getHeadIconUrl())
        }
    }


    override fun onClick(v: View?) {
        if (v === llCity) {
            //地址
            mBasePresenter.showSelectDialog()
        } else if (v === llCharacter) {
            //个性签名
            this.startActivity(Intent(this@PersonalInfoActivity, CharacterEditActivity::class.java))
        } else if (v === llBirthday) {
            //生日
            val calendar: Calendar = Calendar.getInstance()
            // The picker opens on today's date; month values here and in the listener are
            // zero-based, as Calendar and Date expect.
            val picker: DatePickerDialog = DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                    object : DatePickerDialog.OnDateSetListener {
                        @SuppressLint("SetTextI18n")
                        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                            val date = Date()
                            // avoid day overflow when the current day doesn't exist in the chosen month
                            date.setDate(1)
                            date.setMonth(month)
                            // Date.setYear takes years since 1900, so picking 2000 stores 100;
                            // with month 1 and day 29, the result formats as "2000-02-29".
                            date.setYear(year - 1900)
                            date.setDate(day)
                            val dateStr: String = SimpleDateFormat("yyyy-MM-dd").format(date)
                            // The label changes right away, before the update request returns.
                            tvBirthday.text = dateStr
                            // Only the second argument carries a value, the birthday; all others
                            // are empty strings.
                            mBasePresenter.updateUserInfo(UpdateUserInfoRequest("", dateStr, "", "", "", ""))
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            picker.show()
        } else if (v === ivHeadCircle) {
            //头像
            SelectDialog(this)
                    .setFirstText("拍照")
                    .setSecondText("从相册选择")
                    .setOnSelectClickListener(object : SelectDialog.OnSelectClickListener {
                        override fun onFirstClick() {
                            // Taking a photo and choosing from the album both finish through
                            // onActivityResult, which hands the result to the presenter.
                            mBasePresenter.takingCamera(this@PersonalInfoActivity)
                        }

                        override fun onSecondClick() {
                            mBasePresenter.takingPhoto(this@PersonalInfoActivity)
                        }
                    }).show()
        } else if (v === llNickName) {
            //昵称
            this.startActivity(Intent(this@PersonalInfoActivity, NickNameEditActivity::class.java))
        } else if (v === llSex) {
            //性别
            BottomSelectDialog(this, mutableListOf("男", "女"))
                    .setItemClickListener(object : BottomSelectDialog.OnItemClickListener {
                        override fun onItemClick(title: String, position: Int) {
                            // Titles map to codes "1" and "2", the same values onChange turns back
                            // into labels.
                            if ("男" == title) {
                                val updateUserInfoRequest = UpdateUserInfoRequest("", "", "", "1", "", "")
                                mBasePresenter.updateUserInfo(updateUserInfoRequest)
                            } else if ("女" == title) {
                                val updateUserInfoRequest = UpdateUserInfoRequest("", "", "", "2", "", "")
                                mBasePresenter.updateUserInfo(updateUserInfoRequest)
                            }
                        }

                    }).show()
        }

    }

    override fun showDialog(model: List<AreaBean>) {
        //展示省市县
        var addressDialog = AddressDialog(this)
        addressDialog.setProvinceBeans(model)
        addressDialog.addressSelectListener = this
        // -1 means no preselection; city and area are read only when a province id was passed in
        // the launching intent.
        var provinceId = intent.getIntExtra("provinceId", -1)
        addressDialog.setProvinceId(provinceId)
        if (provinceId != -1) {
            addressDialog.setCityId(intent.getIntExtra("cityId", -1))
            addressDialog.setAreaId(intent.getIntExtra("areaId", -1))
        }
        addressDialog.show()
    }


    override fun onAddressSelect(provinceId: Int, cityId: Int, areaId: Int, provinceName: String, cityName: String, areaName: String) {
        var address: String = ""
        // The "please select" entry is skipped, and the city counts only when a province was
        // chosen; the area name is never appended. For example, province "广东省" plus city "广州市"
        // gives "广东省广州市".
        if (provinceName != "请选择") {
            address += provinceName
            if (cityName != "请选择")
                address += cityName
        }
        // When no province was picked, the address stays empty, so nothing is shown or sent.
        if (!TextUtils.isEmpty(address)) {
            tvCity.text = address
            mBasePresenter.updateUserInfo(UpdateUserInfoRequest("", "", "", "", address, ""))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK must see the result to finish WeChat authorization, and the presenter then
        // handles camera and album results; both receive every result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        mBasePresenter.onActivityResult(requestCode, resultCode, data)
    }

}
