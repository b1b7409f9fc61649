/*
 * Verifies the user's current phone number by SMS before a new one is bound. A send tap shows a
 * tip, fills the phone label from UserManager and asks BindPhoneOldPresenter to send a code. The
 * fragment watches its own code input and enables confirm only at six characters. Confirm passes
 * the code to the presenter. The presenter calls back through BindPhoneOldView.stepInputNewPhone,
 * which forwards to the bridge. Each time the fragment is shown again, a simulated touch puts
 * focus on the code input.
 */
package com.pridelio.mall.userPlugin.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.pridelio.base.BaseFragment
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.BindPhoneBridge
import com.pridelio.mall.userPlugin.IView.BindPhoneOldView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.BindPhoneOldPresenter
import com.pridelio.mall.userPlugin.widget.VerificationCodeEditText
import com.pridelio.mall.widget.PhoneTextView

class BindPhoneOldFragment: BaseFragment<BindPhoneOldPresenter>() ,BindPhoneOldView, TextWatcher {

    private var bindPhoneBridge: BindPhoneBridge?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone_sms
    }


    /**
     * The view is looked up again on every access rather than stored.
     */
    override val timeView: TextView?
        get() = rootview.findViewById(R.id.tvSendSmsCode)

    override fun createPresenter(): BindPhoneOldPresenter {
        return  BindPhoneOldPresenter(this)
    }

    override fun initView() {
        // The fragment is its own TextWatcher, and only afterTextChanged does any work.
        rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).addTextChangedListener(this)


    }

    override fun initData() {
        rootview.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The DoubleClickListener lets the presenter switch the confirm button on or off
            // through onEnabledState while the check runs.
            mBasePresenter.checkSmsCode(rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).getText().toString(),object: DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = state
                }
            })

        }
        rootview.findViewById<TextView>(R.id.tvSendSmsCode).setOnClickListener {
            // The tip and phone label are filled in at tap time, before the send request is made.
            rootview.findViewById<TextView>(R.id.tvSendTip).visibility = View.VISIBLE
            rootview.findViewById<PhoneTextView>(R.id.tvPhone).setText(UserManager.getInstance().get().phone)
            mBasePresenter.sendSmsCode()
        }

    }

    /**
     * This forwards to the bridge and does nothing if setBindPhoneBridge was never called.
     */
    override fun stepInputNewPhone() {
        bindPhoneBridge?.stepInputNewPhone()
    }

    override fun afterTextChanged(p0: Editable?) {
        // Exactly 6 characters enables confirm: 5 or 7 disable it.
        rootview.findViewById<Button>(R.id.btnConfirm).isEnabled = rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).getText().length ==6
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    public fun getOldSmsCode(): String? {
        return rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).getText().toString()
    }

    fun setBindPhoneBridge(bindPhoneBridge: BindPhoneBridge) {
        this.bindPhoneBridge = bindPhoneBridge
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires for both hide and show, so focus is requested only when the
        // fragment becomes visible.
        if (!hidden){
            editTextRequestFocus()
        }

    }

    //获取edittext焦点的方法
    private fun editTextRequestFocus() {
        //获取MotionEvent.ACTION_DOWN事件需要的时间值
        val uptimeMillis = SystemClock.uptimeMillis()
        //获取屏幕上的事件x坐标
        val x = 10.0f
        //获取屏幕上的事件y坐标
        val y = 10.0f
        //模拟手指按下去事件
        val motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0)
        // A single ACTION_DOWN at (10, 10) goes straight to the input's onTouchEvent, so it reacts
        // as if pressed. The event is then recycled back to the pool and not used again.
        rootview.findViewById<VerificationCodeEditText>(R.id.vfSmsCode).onTouchEvent(motionEvent)
        //回收事件
        motionEvent.recycle();
    }


}
