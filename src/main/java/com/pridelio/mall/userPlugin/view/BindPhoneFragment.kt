/*
 * Collects the new phone number in the phone-binding flow and shows a hint sentence whose hotline
 * number is coloured and tappable. initView focuses the phone field, opens the keyboard and builds
 * the hint text. initData enables the confirm button only for an 11-character phone entry. A
 * confirm tap asks the BindPhoneBridge to send an SMS code, and its callback moves the flow to the
 * new-phone code step. setBindPhoneBridge must be called first, or the confirm tap does nothing.
 */
package com.pridelio.mall.userPlugin.view

import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.userPlugin.IView.BindPhoneBridge
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.widget.PhoneEditText
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.utils.CommonUtils
import com.pridelio.widget.TextDeleteWatcher

import kotlinx.android.synthetic.main.fragment_bind_phone.view.*

class BindPhoneFragment: CommonBaseFragment() {


    private var bindPhoneBridge: BindPhoneBridge?=null


    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun initView() {
        // The field is focused before the keyboard is shown, so the keyboard opens on the phone
        // field.
        rootview.edPhone.requestFocus()
        CommonUtils.showKeyBoard(rootview.edPhone,requireContext())

        // 点击客服
        val phone = "400-1234-567"
        val tips = "若绑定的手机号获取不到验证码及其他情况可联系平台客服协助您处理问题：$phone"
        // tips ends with phone, so the span runs from phoneIndex to the end of the string: phone
        // has 12 characters including dashes, so it covers phoneIndex to phoneIndex+12.
        val phoneIndex = tips.indexOf(phone)
        val phoneSpannableString = SpannableString(tips)
        // The clickable span set below also sets a text colour in updateDrawState, so both spans
        // colour the same range.
        val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.yellow))
        phoneSpannableString.setSpan(foregroundSpan, phoneIndex, phoneIndex+phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val span = object: ClickableSpan(){

            override fun onClick(widget: View) {
                if (widget is TextView) {
                    // A transparent highlight keeps the tapped number from showing a selection
                    // background.
                    widget.highlightColor = resources.getColor(R.color.transparent)
                }
                // The dialer opens only after the user taps the dialog's right button.
                PromptDialog(requireContext()).setContent("是否拨打客服电话？")
                    .setRightClickListener {
                        // Dashes are removed so the tel: URI holds only digits; ACTION_DIAL opens
                        // the dialer with the number filled in rather than placing the call.
                        startActivity(Intent(Intent.ACTION_DIAL,Uri.parse("tel:${phone.replace("-","")}")))
                    }.show()
            }

            // 重写点击事件的改变样式函数
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF6c08")        // 文字颜色
                ds.isUnderlineText = false           // 去除下滑线
            }
        }
        phoneSpannableString.setSpan(span,phoneIndex,phoneIndex+phone.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootview.tv_third_hint.text=phoneSpannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        rootview.tv_third_hint.movementMethod=LinkMovementMethod.getInstance()


    }

    override fun initData() {
        val watcher = TextDeleteWatcher(rootview?.findViewById(R.id.ivPhoneDelete),rootview?.findViewById(R.id.edPhone))
        rootview?.findViewById<EditText>(R.id.edPhone)?.addTextChangedListener(watcher)
        rootview?.findViewById<Button>(R.id.btnConfirm)?.setOnClickListener {
            // The step change runs only when sendSmsCode invokes this callback.
            bindPhoneBridge?.sendSmsCode {
                bindPhoneBridge?.stepInputNewPhoneSmsCode()
            }
        }
        watcher.setTextChangedListener(object : TextDeleteWatcher.TextChangedListener{
            override fun onTextChanged(text: CharSequence?) {
                // The button is enabled only when getPhoneText is non-empty and exactly 11
                // characters long, so 10 or 12 characters leave it disabled.
                rootview?.findViewById<Button>(R.id.btnConfirm)?.isEnabled = !TextUtils.isEmpty(rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.getPhoneText()) && rootview?.findViewById<PhoneEditText>(R.id.edPhone)?.getPhoneText()?.length==11
            }
        })

    }


    fun getPhone(): String? {
        return rootview?.edPhone?.getPhoneText().toString()
    }




    // Until this is called, bindPhoneBridge is null and every bridge call in this fragment is
    // skipped.
    fun setBindPhoneBridge(bindPhoneBridge: BindPhoneBridge) {
        this.bindPhoneBridge = bindPhoneBridge
    }

}
