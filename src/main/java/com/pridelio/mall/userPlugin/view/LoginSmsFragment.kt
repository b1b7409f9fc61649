/*
 * Runs the phone-number and SMS-code login screen: it formats and watches the phone field, and
 * sends the user's input to LoginSmsPresenter. The send-code and login clicks both pass the
 * field's phoneText, plus a DoubleClickListener. The presenter calls that listener back to turn
 * the clicked view on or off. Every view is looked up again on rootview each time, so initData
 * must run after the layout is inflated.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pridelio.base.BaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.userPlugin.IView.LoginSmsView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.LoginSmsPresenter
import com.pridelio.mall.userPlugin.utils.EditTextPhoneStyle
import com.pridelio.mall.widget.MallInputEditTextView
import com.pridelio.mall.widget.PhoneEditText
import com.pridelio.widget.TextDeleteWatcher
import android.text.TextUtils

class LoginSmsFragment : BaseFragment<LoginSmsPresenter>(), LoginSmsView {
    /**
     * Looked up on each access, so this returns null whenever rootview is null, for example before
     * the layout exists.
     */
    override val timeView: TextView? get() = rootview?.findViewById(R.id.tvSendSmsCode)
    override fun getLayoutId(): Int = R.layout.fragment_login_sms
    override fun initView() {
    }

    override fun createPresenter(): LoginSmsPresenter {
        return LoginSmsPresenter(this)
    }

    /**
     * Reads phoneText rather than text. Both this method and setPhone quietly do nothing, or
     * return null, while rootview or the field is missing.
     */
    fun getPhone(): String? {
        return rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.phoneText?.toString()
    }

    fun setPhone(phone: String?) {
        rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.setText(phone)
    }

    override fun initData() {
        // TextWatchers run in the order they are added, so this formatting watcher sees each edit
        // before the delete watcher added further down.
        rootview.findViewById<PhoneEditText>(R.id.edPhone).addTextChangedListener(EditTextPhoneStyle())
        // The watcher is given the delete icon and the phone field. Its listener is set before it
        // is attached below.
        val deleteTextWatcher = TextDeleteWatcher(rootview.findViewById(R.id.ivPhoneDelete), rootview.findViewById(R.id.edPhone))
        deleteTextWatcher.setTextChangedListener(object : TextDeleteWatcher.TextChangedListener {
            override fun onTextChanged(s: CharSequence?) {
                // Highlight the send-code button once a full 11-digit number is entered
                if (rootview.findViewById<TextView>(R.id.tvSendSmsCode).isEnabled) {
                    rootview.findViewById<TextView>(R.id.tvSendSmsCode).setTextColor(rootview.resources.getColor(if (rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.phoneText?.length == 11) R.color.appcolor else R.color.app_textcolor3))
                }
            }
        })
        rootview.findViewById<PhoneEditText>(R.id.edPhone).addTextChangedListener(deleteTextWatcher)
        rootview.findViewById<TextView>(R.id.tvSendSmsCode).setOnClickListener {
            // The number is not checked here; any checks are left to the presenter. The
            // presenter's callback sets whether the send-code view is enabled.
            mBasePresenter.sendSmsCode(rootview.findViewById<PhoneEditText>(R.id.edPhone).phoneText.toString(), object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    rootview.findViewById<TextView>(R.id.tvSendSmsCode).isEnabled = state
                }
            })
        }
        rootview.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // An empty code shows an error toast and the presenter is never called. The phone
            // field is not checked at this step.
            if (TextUtils.isEmpty(rootview.findViewById<MallInputEditTextView>(R.id.edSmsCode).text.toString())) {
                showErrorToast("请输入验证码")
            } else {
                mBasePresenter.login(rootview.findViewById<PhoneEditText>(R.id.edPhone).phoneText.toString(),
                        rootview.findViewById<MallInputEditTextView>(R.id.edSmsCode).text.toString(),object : DoubleClickListener {
                    // The presenter calls this to enable or disable the login button.
                    override fun onEnabledState(state: Boolean) {
                        rootview.findViewById<Button>(R.id.btnLogin).isEnabled=state
                    }
                })
            }
        }
        // Each agreement link passes its own UrlTypeRequest constant to intoWeb.
        rootview.findViewById<TextView>(R.id.tvPlatformAgreement).setOnClickListener { mBasePresenter.intoWeb(UrlTypeRequest.PLATFORM_AGREEMENT) }
        rootview.findViewById<TextView>(R.id.tvPrivacyProtocol).setOnClickListener { mBasePresenter.intoWeb(UrlTypeRequest.PRIVACY_PROTOCOL) }
    }


}
