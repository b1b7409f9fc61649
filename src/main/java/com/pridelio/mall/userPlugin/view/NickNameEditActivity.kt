/*
 * Lets the user edit a nickname and submit it through the presenter. initData attaches a watcher
 * that enables the save button only while the trimmed input is non-empty, and it registers the
 * click listener. onClick then applies the 2 to 12 length rule before calling saveNickName, and
 * shows an error toast for any input that fails.
 */
package com.pridelio.mall.userPlugin.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.INickNameSettingView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.NickNameSettingPresenter
import kotlinx.android.synthetic.main.activity_nick_setting.*

/**
 * 描述:昵称设置页面
 */
class NickNameEditActivity : BaseActivity<NickNameSettingPresenter>(), View.OnClickListener, INickNameSettingView {

    override fun createPresenter(): NickNameSettingPresenter = NickNameSettingPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_nick_setting

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("昵称设置").setToolbarListener(this)
    }

    override fun initView() {

    }

    override fun initData() {
        et_nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming first means whitespace-only input such as "   " leaves the save button
                // disabled.
                btn_save.isEnabled = !TextUtils.isEmpty(et_nickname.text.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        btn_save.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v == btn_save) {
            val name = et_nickname.text.toString().trim()
            // Length is counted on the trimmed text, so "ab" passes, while "a" and any
            // 13-character name fail and show the toast.
            if (TextUtils.isEmpty(name) || name.length < 2 || name.length > 12) {
                showErrorToast("2-12个字符长度，不支持空格及表情符号")
            } else {
                // This is reached only with 2 to 12 characters after trimming.
                mBasePresenter.saveNickName(name)
            }
        }
    }

}
