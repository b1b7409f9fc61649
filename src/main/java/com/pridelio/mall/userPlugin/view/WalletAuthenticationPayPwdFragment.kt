/*
 * Runs a two-step payment-password setup on one six-digit field: the first full entry is stored in
 * password and the field is cleared for a confirmation entry. The confirm button is enabled only
 * when the second entry matches the first. On confirm, the typed value is written into the host
 * activity's intent under PAY_PASSWORD_EXTRA, and then the bridge's uploadIdCard is called.
 * canBack turns a back press during confirmation into a return to the first entry.
 */
package com.pridelio.mall.userPlugin.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pridelio.base.CommonBaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationBridge
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.PAY_PASSWORD_EXTRA
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText

class WalletAuthenticationPayPwdFragment : CommonBaseFragment(), TextWatcher {

    private var authenticationBridge: WalletAuthenticationBridge? = null
    /**
     * An empty value means the first entry is showing; a non-empty value means confirmation is
     * showing. afterTextChanged, the click handler and canBack all branch on it.
     */
    var password: String = ""//第一次输入的密码

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // In the first stage, reaching six digits enables the button and moves straight on to
        // confirmation.
        if (TextUtils.isEmpty(password)) {//第一次输入
            rootview.findViewById<Button>(R.id.btnConfirm).isEnabled =
                rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.length == 6
            if (rootview.findViewById<Button>(R.id.btnConfirm).isEnabled) {
                secondInput()
            }
        } else {
            // Enabled only for six digits equal to the first entry, e.g. 123456 then 123457 stays
            // disabled.
            rootview.findViewById<Button>(R.id.btnConfirm)
                .isEnabled = rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd)
                .text.length == 6 && password == rootview.findViewById<VerificationCodeEditText>(
                R.id.vfPayPwd
            ).text.toString()
        }
    }

    override fun initData() {
        rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).addTextChangedListener(this)
        rootview.findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (password.isEmpty()) {//第一次输入密码
                    secondInput()
                } else {//第二次输入密码
                    // Nothing is written if the fragment has no activity.
                    activity?.intent?.putExtra(
                        PAY_PASSWORD_EXTRA,
                        rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.toString()
                    )
                    // The callback lets the upload toggle the confirm button; with no bridge set,
                    // nothing further happens.
                    authenticationBridge?.uploadIdCard(object :DoubleClickListener{
                        override fun onEnabledState(enabled: Boolean) {
                            rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = enabled
                        }

                    })
                }
            }
        })

    }

    /**
     * Returns false and goes back to the first entry when in confirmation, so the back press is
     * consumed there.
     */
    fun canBack(): Boolean {
        return if (password.isEmpty()) true else {
            firstInput()
            false
        }
    }

    private fun firstInput() {
        // The field is refilled before password is cleared, because setText fires
        // afterTextChanged; with password still set, six digits take the matching branch instead
        // of jumping back to confirmation.
        if (password.isEmpty()) {
            rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).setText("")
        } else {
            rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).setText(password)
        }
        password = ""
        rootview.findViewById<TextView>(R.id.tvAuthenticationTitle).text = "支付密码设置"
        rootview.findViewById<Button>(R.id.btnConfirm)
            .isEnabled = rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd)
            .text.length == 6
    }

    /**
     * The text is read before the field is cleared. setText("") re-enters afterTextChanged, which
     * then only disables the button; in the reverse order the first entry would be lost.
     */
    internal fun secondInput() {
        rootview.findViewById<TextView>(R.id.tvAuthenticationTitle).text = "再次输入交易密码"
        password = rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).text.toString()
        rootview.findViewById<VerificationCodeEditText>(R.id.vfPayPwd).setText("")
        rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_authentication_pay_pwd
    }

    fun setAuthenticationBridge(authenticationBridge: WalletAuthenticationBridge) {
        this.authenticationBridge = authenticationBridge
    }
}
