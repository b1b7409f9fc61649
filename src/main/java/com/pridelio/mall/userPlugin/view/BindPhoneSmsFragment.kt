/*
 * Drives the SMS-code step of phone binding: the fragment owns the code field and its buttons,
 * while sending the code and binding are handed to a BindPhoneBridge set through
 * setBindPhoneBridge. Confirm is enabled only at exactly six characters, and the field is
 * refocused each time the fragment is shown again.
 */
package com.pridelio.mall.userPlugin.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.TextView

import com.pridelio.base.CommonBaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.userPlugin.IView.BindPhoneBridge
import com.pridelio.mall.userPlugin.R
import com.pridelio.utils.CommonUtils

import kotlinx.android.synthetic.main.fragment_bind_phone_sms.view.*

class BindPhoneSmsFragment : CommonBaseFragment(), TextWatcher {

    // Stays null until setBindPhoneBridge is called, and until then both click handlers skip their
    // calls without any effect.
    private var bindPhoneBridge: BindPhoneBridge? = null

    fun setBindPhoneBridge(bindPhoneBridge: BindPhoneBridge){
        this.bindPhoneBridge = bindPhoneBridge
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone_sms
    }

    override fun initView() {
        rootview.vfSmsCode.addTextChangedListener(this)
    }

    override fun initData() {
        rootview.btnConfirm.setOnClickListener {
            // The callback lets the bridge turn the confirm button on and off, and the safe calls
            // tolerate a null root view.
            bindPhoneBridge?.bindPhone(object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    rootview?.btnConfirm?.isEnabled = state
                }
            })
        }
        rootview.tvSendSmsCode.setOnClickListener {
            bindPhoneBridge?.sendSmsCode{}
        }
    }

    fun getSmsCode(): String? {
        return rootview.vfSmsCode.text.toString()
    }

    fun getSendSmsCodeView(): TextView? {
        return rootview?.tvSendSmsCode
    }

    /**
    TextWatcher*/
    override fun afterTextChanged(s: Editable?) {
        // This is an exact match: five characters disable the button, six enable it, and a seventh
        // would disable it again.
        rootview.btnConfirm.isEnabled = rootview.vfSmsCode.text.length == 6
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            editTextRequestFocus()
        }
    }

    // Simulates a touch on the code field so it takes focus
    private fun editTextRequestFocus(){
        // The down time equals the event time, which marks the start of a new gesture. Only a down
        // at (10, 10) inside the field is sent.
        val time = SystemClock.uptimeMillis()
        val x = 10.0f
        val y = 10.0f
        val motionEvent = MotionEvent.obtain(time,time, MotionEvent.ACTION_DOWN,x,y,0)
        rootview.vfSmsCode.onTouchEvent(motionEvent)
        // Recycling returns the event to the pool, so it must not be used after this line.
        motionEvent.recycle()
    }

    fun hideSoft(){
        if (isAdded){
            CommonUtils.hideKeyBoard2(rootview.vfSmsCode,context)
        }
    }


}
