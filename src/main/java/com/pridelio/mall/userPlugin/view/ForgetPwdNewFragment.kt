/*
 * Collects and confirms the new password for the final reset step. Each of the two password fields
 * gets a TextDeleteWatcher that reports changes to onTextChanged. That method enables the confirm
 * button only when both fields match and the first has at least six characters. The activity calls
 * setSmsCode when this step is shown; it clears both fields and binds the confirm click to submit
 * the phone, code and password through the stored ForgetPwdView.
 */
package com.pridelio.mall.userPlugin.view

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.pridelio.base.CommonBaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.userPlugin.IView.ForgetPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.widget.TextDeleteWatcher

class ForgetPwdNewFragment : CommonBaseFragment(), TextDeleteWatcher.TextChangedListener {

    /**
     * Set by the activity's initData. While it is null, a confirm click sends nothing.
     */
    private var forgetPwdView: ForgetPwdView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pwd_new
    }

    override fun initView() {
    }

    override fun initData() {
        var ivPassWordDelete1 = getRootview().findViewById<ImageView>(R.id.ivPassWordDelete1)
        var edPassword1 = getRootview().findViewById<EditText>(R.id.edPassword1)
        var textDeleteWatcher1 = TextDeleteWatcher(ivPassWordDelete1, edPassword1)

        var ivPassWordDelete2 = getRootview().findViewById<ImageView>(R.id.ivPassWordDelete2)
        var edPassword2 = getRootview().findViewById<EditText>(R.id.edPassword2)
        var textDeleteWatcher2 = TextDeleteWatcher(ivPassWordDelete2, edPassword2)

        // Both watchers report to this fragment, so an edit in either field re-checks the button
        // rule.
        textDeleteWatcher1.setTextChangedListener(this)
        textDeleteWatcher2.setTextChangedListener(this)


        getRootview().findViewById<EditText>(R.id.edPassword1).addTextChangedListener(textDeleteWatcher1)
        getRootview().findViewById<EditText>(R.id.edPassword2).addTextChangedListener(textDeleteWatcher2)

    }

    override fun onTextChanged(s: CharSequence) {
        var btnConfirm = getRootview().findViewById<Button>(R.id.btnConfirm)
        // For example, "abc123" in both fields enables the button. "abc12" in both disables it,
        // because it is only five characters. "abc123" with "abc124" disables it because they
        // differ.
        btnConfirm.isEnabled = getRootview().findViewById<EditText>(R.id.edPassword1).text.toString() == getRootview().findViewById<EditText>(R.id.edPassword2).text.toString() && getRootview().findViewById<EditText>(R.id.edPassword1).length() >= 6
    }


    fun setForgetPasswordView(forgetPwdView: ForgetPwdView) {
        this.forgetPwdView = forgetPwdView
    }

    fun setSmsCode(phone: String, smsCode: String) {
        // Clears any password left from an earlier visit to this step.
        getRootview()?.findViewById<EditText>(R.id.edPassword1)?.setText("")
        getRootview()?.findViewById<EditText>(R.id.edPassword2)?.setText("")
        // Each call replaces the earlier click listener, so a click always submits the phone and
        // code from the latest call.
        getRootview().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Only edPassword1 is sent. The button is enabled only while edPassword2 holds the
            // same text, so that check stands in for comparing them here.
            forgetPwdView?.forgetPassWord(phone, smsCode, getRootview().findViewById<EditText>(R.id.edPassword1).text.toString(), object : DoubleClickListener {
                override fun onEnabledState(enabled: Boolean) {

                }
            })
        }
    }

}
