/*
 * Handles the SMS step of resetting the pay password. A send tap shows a tip and the current
 * user's phone, clears the code field and asks the host ForgetPayPwdView for a code. Confirm
 * becomes enabled once six or more characters are typed. A confirm tap hands the code and a
 * DoubleClickListener to checkSmsCode, and that listener lets the checker switch the confirm
 * button on or off. initData resets the send-code view, which getTimeView also exposes so outside
 * code can change it.
 */
package com.pridelio.mall.userPlugin.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ForgetPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText
import com.pridelio.mall.widget.PhoneTextView
import com.pridelio.base.netstate.DoubleClickListener

class ForgetPayPwdSmsFragment : CommonBaseFragment() {
    /**
     * Stays null until setForgetPayPwdView is called; while null, the send and confirm taps update
     * only this fragment's views.
     */
    private var forgetPayPwdView: ForgetPayPwdView? = null

    fun setForgetPayPwdView(forgetPayPwdView: ForgetPayPwdView) {
        this.forgetPayPwdView = forgetPayPwdView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pay_pwd_sms
    }

    override fun initData() {
        // Returns the send-code view to its initial enabled state, label and app color, and
        // empties the sent tip, so each initData call starts from the unsent state.
        getTimeView()?.isEnabled = true
        getTimeView()?.text = "发送验证码"
        rootview?.findViewById<TextView>(R.id.tvSendTip)?.text = ""
        getTimeView()?.setTextColor(context!!.resources.getColor(R.color.appcolor))
    }

    override fun initView() {
        rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Uses afterTextChanged with a lower bound: five characters disable confirm, and
                // six or more enable it.
                rootview?.findViewById<Button>(R.id.btnConfirm)?.isEnabled = s.length >= 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        rootview?.findViewById<TextView>(R.id.tvSendSmsCode)?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        rootview?.findViewById<TextView>(R.id.tvSendTip)?.text = "已发送6位数验证码至"
                        // Takes the phone from the current user in UserManager, not from a value
                        // passed to setPhone.
                        rootview.findViewById<PhoneTextView>(R.id.tvPhone).text = UserManager.getInstance().get().phone
                        // Clearing the field here fires the watcher with length zero, which
                        // disables confirm until a new code is typed.
                        rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).setText("")
                        forgetPayPwdView?.getSmsCode()
                    }
                }
        )
        rootview?.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        //验证短信
                        forgetPayPwdView?.checkSmsCode(
                                rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).text.toString(),
                                object : DoubleClickListener {
                                    // Lets checkSmsCode set the confirm button's enabled state
                                    // through state; the button is looked up again on each call.
                                    override fun onEnabledState(state: Boolean) {
                                        rootview?.findViewById<Button>(R.id.btnConfirm)?.isEnabled = state
                                    }

                                }
                        )
                    }
                }
        )
    }

    fun getSmsCode(): String? {
        // Returns the raw field text; toString here never yields null despite the nullable return
        // type.
        return rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).text.toString()
    }

    fun getPhone(): String? {
        // Reads back whichever phone was last shown, either by the send tap or by setPhone.
        return rootview?.findViewById<PhoneTextView>(R.id.tvPhone)?.text.toString()
    }

    fun getTimeView(): TextView? {
        // Looked up on every call. Outside callers use it to change the label, color or enabled
        // state that initData resets.
        return rootview?.findViewById<TextView>(R.id.tvSendSmsCode)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Clearing on each show fires the watcher and disables confirm. Focus is then enabled
            // and requested, and the keyboard is shown for the code field.
            rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).setText("")
            rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).isFocusable = true
            rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).isFocusableInTouchMode = true
            rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).requestFocus()
            val inputManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode), 0)
        }
    }

    fun setPhone(phone: String) {
        // Clearing first disables confirm through the watcher, so a code typed for an earlier
        // number must be retyped.
        rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).setText("")
        rootview?.findViewById<PhoneTextView>(R.id.tvPhone)?.text = phone
    }
}
