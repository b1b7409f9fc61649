/*
 * Phone-and-password login form. It checks the input on the login button, then hands the phone and
 * password to the presenter. It also routes the forgot-password and agreement links. The hosting
 * activity calls getPhone and setPhone to carry the number between login modes.
 */
package com.pridelio.mall.userPlugin.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.pridelio.base.BaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.userPlugin.IView.LoginPhoneView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.LoginPhonePresenter
import com.pridelio.mall.widget.PhoneEditText
import com.pridelio.router.RouterClient

class LoginPhoneFragment : BaseFragment<LoginPhonePresenter>(), LoginPhoneView, View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_login_phone

    override fun createPresenter(): LoginPhonePresenter = LoginPhonePresenter(this)

    override fun initView() {

    }

    override fun initData() {
        rootview.findViewById<Button>(R.id.btnLogin).setOnClickListener(this)
        rootview.findViewById<TextView>(R.id.tvForgetPassWord).setOnClickListener(this)
        rootview.findViewById<TextView>(R.id.tvPlatformAgreement).setOnClickListener(this)
        rootview.findViewById<TextView>(R.id.tvPrivacyProtocol).setOnClickListener(this)
    }

    /**
     * Each branch looks its view up again by id and compares it with the clicked view; an
     * unmatched view does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            rootview.findViewById<Button>(R.id.btnLogin) -> {
                // The checks run in order, and only the first failure shows a toast: empty phone,
                // then a trimmed length other than 11, then an empty password. For example, a
                // 10-digit entry gets the invalid-number message.
                if (rootview.findViewById<PhoneEditText>(R.id.edPhone).getPhoneText().toString().trim().isEmpty()) {
                    showErrorToast("请输入手机号")
                } else if (rootview.findViewById<PhoneEditText>(R.id.edPhone).getPhoneText().toString().trim().length != 11) {
                    showErrorToast("请输入正确的手机号")
                } else if (rootview.findViewById<EditText>(R.id.edPassword).text.toString().trim().isEmpty()) {
                    showErrorToast("请输入密码")
                } else {
                    // The values are checked trimmed but passed on untrimmed.
                    mBasePresenter.login(rootview.findViewById<PhoneEditText>(R.id.edPhone).getPhoneText().toString(),
                            rootview.findViewById<EditText>(R.id.edPassword).text.toString(), object : DoubleClickListener {
                        // The presenter calls this to disable and re-enable the login button while
                        // a request is in flight.
                        override fun onEnabledState(state: Boolean) {
                            rootview.findViewById<Button>(R.id.btnLogin).isEnabled = state
                        }
                    })
                }
            }
            rootview.findViewById<TextView>(R.id.tvForgetPassWord) -> RouterClient.get(UserRouter::class.java).startForgetPwdActivity(context)
            rootview.findViewById<TextView>(R.id.tvPlatformAgreement) -> {
                mBasePresenter.intoWeb(UrlTypeRequest.PLATFORM_AGREEMENT)
            }
            rootview.findViewById<TextView>(R.id.tvPrivacyProtocol) -> {
                mBasePresenter.intoWeb(UrlTypeRequest.PRIVACY_PROTOCOL)
            }
        }
    }

    /**
     * The safe calls return null, and setPhone does nothing, when the root view or the field is
     * absent, such as before the view exists.
     */
    fun getPhone(): String? {
        return rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.getPhoneText()?.toString()
    }

    fun setPhone(phone: String?) {
        rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.setText(phone)
    }

}
