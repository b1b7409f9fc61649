/*
 * Shows a field for a new six-character pay password. Confirm is enabled only when the field holds
 * exactly six characters. A confirm tap calls stepInputNewPayPwdConfirm on the host-supplied
 * ForgetPayPwdView, and the host can then read the entered value through getFirstPayPwd. Each time
 * the fragment is shown again, it gives the field focus and asks for the soft keyboard.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.userPlugin.IView.ForgetPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText

class ForgetPayPwdNewFragment : CommonBaseFragment(), TextWatcher {
    /**
     * Host-supplied callback. It stays null until setForgetPayPwdView is called, and while it is
     * null the safe call makes a confirm tap do nothing.
     */
    private var forgetPayPwdView: ForgetPayPwdView? = null

    fun setForgetPayPwdView(forgetPayPwdView: ForgetPayPwdView) {
        this.forgetPayPwdView = forgetPayPwdView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pay_pwd_new
    }

    override fun initData() {

    }

    override fun initView() {
        // The fragment is its own TextWatcher, so every edit of the password field runs
        // onTextChanged below.
        rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).addTextChangedListener(this)
        rootview.findViewById<Button>(R.id.btnConfirm).setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        forgetPayPwdView?.stepInputNewPayPwdConfirm()
                    }
                }
        )
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Re-reads the field rather than using s. Only an exact length of six enables confirm:
        // five gives false, six gives true, and seven would disable it again.
        rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.length == 6
    }

    /**
     * 获取首次输入的支付密码
     */
    fun getFirstPayPwd(): String {
        // Returns the current field text with no length check; a length of six is ensured only by
        // how the confirm button is enabled.
        return rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.toString()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment becomes visible. The focusable flags are set before
        // requestFocus so the field can take focus, and then the keyboard is requested for that
        // same field.
        if (!hidden) {
            rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).isFocusable = true
            rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).isFocusableInTouchMode = true
            rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).requestFocus()
            val inputManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd), 0)
        }
    }
}
