/*
 * Second step of the forgot-password flow: it shows the number passed to setPhone, lets the user
 * type a verification code, request it again, and submit it through ForgetPwdView for checking.
 * The confirm button stays disabled until the code field holds six characters. checkSmsCode is
 * also handed a DoubleClickListener that sets the same button's enabled state. initView,
 * getSmsCode and setPhone use non-null assertions on rootview, so they need the layout to exist
 * when they are called.
 */
package com.pridelio.mall.userPlugin.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.pridelio.base.CommonBaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.ForgetPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText
import com.pridelio.mall.widget.PhoneTextView

class ForgetPwdSmsFragment : CommonBaseFragment() {

    //    取值：6位验证码
    fun getSmsCode(): String? = rootview!!.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).text.toString()
    //    接收的验证码的时间textview
    fun getTimeView(): TextView? = rootview?.findViewById<TextView>(R.id.tvSendSmsCode)

    //    取值：手机号
    fun getPhone(): String = rootview?.findViewById<PhoneTextView>(R.id.tvPhone)?.text.toString()

    private var forgetPwdView: ForgetPwdView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forget_pwd_sms
    }

    override fun initView() {
//    监听
        rootview!!.findViewById<VerificationCodeEditText>(R.id.vfSmsCode)
                .addTextChangedListener(object : TextWatcher {
                    //                只有监听这里数据变化，不做数据转换
                    override fun afterTextChanged(s: Editable) {
                        val btConfirm = rootview?.findViewById<Button>(R.id.btnConfirm)
                        if (null != btConfirm) {
                            // The threshold is six characters or more, so 5 characters disables
                            // the button and 6 enables it. Clearing the field with setText in the
                            // resend handler or in setPhone also passes through here, which leaves
                            // the button disabled.
                            btConfirm.isEnabled = s.length >= 6
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
        rootview?.findViewById<TextView>(R.id.tvSendSmsCode)?.setOnClickListener(object : View.OnClickListener {
            // Resending updates the tip, clears any code already typed and requests a new code for
            // the number on screen. Unlike the phone step, the return value of getSmsCode is
            // ignored here.
            override fun onClick(v: View?) {
//                改变提示语
                rootview?.findViewById<TextView>(R.id.tvSendTip)?.text = "已发送6位数验证码至"
//                直接清空
                rootview!!.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).setText("")
//                调出接口:获取手机验证码
//                需要取值：手机号
//                    成功不操作
                forgetPwdView?.getSmsCode(rootview?.findViewById<PhoneTextView>(R.id.tvPhone)?.text.toString())
            }
        })

        rootview?.findViewById<Button>(R.id.btnConfirm)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
//                    调出接口:校验手机验证码
//                    需要取值：手机号：6位验证码
                        forgetPwdView?.checkSmsCode(rootview!!.findViewById<PhoneTextView>(R.id.tvPhone).text.toString(),
                                rootview!!.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).text.toString(),
                                        object : DoubleClickListener {
                                            // checkSmsCode decides when to call this. Each call
                                            // sets the confirm button's enabled state to the given
                                            // value, and the call does nothing once rootview is
                                            // null.
                                            override fun onEnabledState(enabled: Boolean) {
                                                if (null != rootview) {
                                                    rootview?.findViewById<Button>(R.id.btnConfirm)?.isEnabled = enabled
                                                }
                                            }
                                        })
                    }
                })
    }

    override fun initData() {
        // The resend label is reset to an enabled "发送验证码" and the tip is cleared only when
        // UserManager reports a logged-in user. Otherwise the layout's own values stay as they
        // are.
        if (UserManager.getInstance().isLogin) {
            getTimeView()?.isEnabled = true
            getTimeView()?.text = "发送验证码"
            rootview?.findViewById<TextView>(R.id.tvSendTip)?.text = ""
            // context!! requires the fragment to be attached when initData runs.
            getTimeView()?.setTextColor(context!!.resources.getColor(R.color.appcolor))
        }
    }

    //    设置手机号
    fun setPhone(phone: String) {
        // The code field is cleared before the new number is shown, so a code typed for an earlier
        // number is not carried over. Clearing it also disables the confirm button through the
        // text watcher.
        rootview!!.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).setText("")
        rootview?.findViewById<PhoneTextView>(R.id.tvPhone)?.text = phone
    }

    fun setForgetPasswordView(forgetPwdView: ForgetPwdView) {
        this.forgetPwdView = forgetPwdView
    }
}
