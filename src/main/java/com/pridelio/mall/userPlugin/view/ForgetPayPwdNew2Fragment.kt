/*
 * Takes the second entry of the new pay password and enables Confirm only when it matches the
 * first entry. Confirm sends the entry through the host's ForgetPayPwdView. The host must call
 * setForgetPayPwdView; until then the null-safe calls do nothing and the match check always fails.
 * Each time the fragment becomes visible, it focuses the field and opens the soft keyboard.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import com.pridelio.base.CommonBaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.userPlugin.IView.ForgetPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText

class ForgetPayPwdNew2Fragment : CommonBaseFragment(), TextWatcher {

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pay_pwd_new2
    }

    override fun initView() {
            getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).addTextChangedListener(this)
        getRootview().findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener lets the caller switch Confirm off and back on through
                // onEnabledState while the request is handled.
                forgetPayPwdView?.forgetPayPwd(getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.toString(),object :DoubleClickListener{
                    override fun onEnabledState(state: Boolean) {
                        getRootview().findViewById<Button>(R.id.btnConfirm).isEnabled = state
                    }
                })
            }

        })
    }

    override fun initData() {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Confirm is enabled only when the repeated password matches the first one and is complete
    override fun afterTextChanged(s: Editable?) {
        // Example: with a first password of 123456, typing 12345 leaves Confirm off, 123456 turns
        // it on, and 123457 keeps it off.
        getRootview().findViewById<Button>(R.id.btnConfirm).isEnabled = getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.toString() == forgetPayPwdView?.getFirstPayPwd() && getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.length == 6
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    private var forgetPayPwdView: ForgetPayPwdView? = null
    fun setForgetPayPwdView(forgetPayPwdView: ForgetPayPwdView) {
        this.forgetPayPwdView = forgetPayPwdView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reacts only when the fragment becomes visible; hiding it does nothing here.
        if (!hidden && getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd) != null){
            getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).isFocusable = true
            getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).isFocusableInTouchMode = true
            // Focus is requested first so the keyboard opened below is attached to this field.
            getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd).requestFocus()
            var inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(getRootview().findViewById<VerificationCodeEditText>(R.id.vfPayPwd), 0)
        }
    }
}
