/*
 * Lets the user edit a text and save it through CharacterEditPresenter. The save button is enabled
 * only when the text has at least two characters after trimming, and a click sends the text as the
 * sixth field of an UpdateUserInfoRequest.
 */
package com.pridelio.mall.userPlugin.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.CharacterEditPresenter

import kotlinx.android.synthetic.main.activity_character_setting.*

/**
* 个性签名
*/
class CharacterEditActivity:BaseActivity<CharacterEditPresenter>(),View.OnClickListener{

    override fun createPresenter(): CharacterEditPresenter {
        return CharacterEditPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_character_setting
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("个性签名").setToolbarListener(this)
    }

    override fun initView() {
        et_character.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var str = et_character.text.toString()
                // The text is trimmed before measuring, so " a " gives length 1 and stays
                // disabled, while "ab" enables saving.
                btn_save.isEnabled= !TextUtils.isEmpty(str.trim()) && str.trim().length >= 2


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initData() {
        btn_save.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            btn_save ->{
                 // The other five fields are empty strings, and the text is sent untrimmed even
                 // though the enable check uses the trimmed value.
                 mBasePresenter.updateUserInfo(UpdateUserInfoRequest("","","","","",et_character.text.toString()))
            }

        }
    }
}
