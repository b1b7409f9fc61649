/*
 * First step of a forgot-password flow: it collects a phone number, enables the confirm button
 * only when the number is 11 characters long, and on confirm asks the attached ForgetPwdView to
 * send a code. It moves to the next step when that call returns true. forgetPwdView starts null
 * and every call through it is null-safe, so setForgetPasswordView must be called before a tap can
 * do anything.
 */
package com.pridelio.mall.userPlugin.view

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.userPlugin.IView.ForgetPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.widget.PhoneEditText
import com.pridelio.widget.TextDeleteWatcher

class ForgetPwdPhoneFragment : CommonBaseFragment() {

    //    取值：手机号
    fun getPhone(): String? = rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.phoneText?.toString()

    private var forgetPwdView: ForgetPwdView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pwd_phone
    }

    override fun initView() {

    }

    override fun initData() {
//        手机号删除
        val ivDelete = rootview?.findViewById<ImageView>(R.id.ivPhoneDelete)
        // The watcher exists only when both the view and the delete icon are found. When it is
        // null, the text listener below is never set and nothing ever changes the confirm button's
        // enabled state.
        val textDeleteWatcher = if (rootview != null && ivDelete != null) TextDeleteWatcher(ivDelete, rootview?.findViewById<PhoneEditText>(R.id.edPhone)) else null
        rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.addTextChangedListener(textDeleteWatcher)
//    监听
        rootview?.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
//                发送验证码
                val sendSmsCode = forgetPwdView?.getSmsCode(rootview!!.findViewById<PhoneEditText>(R.id.edPhone).phoneText.toString())
//                发送成功后进入输入验证码步骤
                if (sendSmsCode == true) {
                    forgetPwdView?.stepInputSms()
                }
            }
        })
        textDeleteWatcher?.setTextChangedListener(object : TextDeleteWatcher.TextChangedListener {
            override fun onTextChanged(s: CharSequence?) {
                if (null != rootview) {
                    val btConfirm = rootview?.findViewById<Button>(R.id.btnConfirm)
//                小于11位就不能点
                    if (null != btConfirm) {
                        // Only exactly 11 characters of phoneText enable the button. For example,
                        // 10 characters gives false and 11 gives true, while an empty or null text
                        // already fails the first check.
                        btConfirm.isEnabled = !TextUtils.isEmpty(rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.phoneText) &&
                                rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.phoneText?.length == 11
                    }
                }
            }
        })
    }

    /**
     * Stores the view that the confirm click sends through; it can be replaced by calling this
     * again.
     */
    fun setForgetPasswordView(forgetPwdView: ForgetPwdView) {
        this.forgetPwdView = forgetPwdView
    }

}
