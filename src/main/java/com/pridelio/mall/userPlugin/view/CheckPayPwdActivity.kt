/*
 * Asks for a six-character payment password and verifies it through CheckPayPwdPresenter, with
 * checkSuccess and checkFail as the view callbacks for the outcome. On success the password goes
 * back to the calling activity as the "payPwd" extra with RESULT_OK, and the screen finishes. On
 * failure the field is cleared and the keyboard is reopened. Each resume forces focus and the
 * keyboard onto the field, and a link routes to the forgot-password screen.
 */
package com.pridelio.mall.userPlugin.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.CheckPayPwdView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.userPlugin.presenter.CheckPayPwdPresenter
import com.pridelio.router.RouterClient
import com.pridelio.utils.CommonUtils

import kotlinx.android.synthetic.main.activity_check_pay_pwd.*

/**
* 检验支付密码
*/
class CheckPayPwdActivity : BaseActivity<CheckPayPwdPresenter>(),CheckPayPwdView, TextWatcher {

    override fun getLayoutId(): Int {
        return R.layout.activity_check_pay_pwd
    }

    override fun createPresenter(): CheckPayPwdPresenter {
        return CheckPayPwdPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("").setToolbarListener(this)
    }

    override fun initView() {

    }

    override fun initData() {
        vfPayPwd.addTextChangedListener(this)
        btnConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The callback lets the presenter enable or disable the confirm button.
                mBasePresenter.checkPayPwd(vfPayPwd.text.toString(), object : DoubleClickListener {
                    override fun onEnabledState(state: Boolean) {
                        btnConfirm.isEnabled = state
                    }
                })
            }
        })
        tvForgetPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouterClient.get(UserRouter::class.java).startForgetPayPwdActivity(this@CheckPayPwdActivity)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onResume already runs on the UI thread, so runOnUiThread executes this block at once
        // instead of posting it.
        this.runOnUiThread(object : Runnable {
            override fun run() {
                // Both flags are set before requestFocus, which does nothing for a view that
                // cannot take focus in the current mode.
                vfPayPwd.isFocusable = true
                vfPayPwd.isFocusableInTouchMode = true
                vfPayPwd.requestFocus()
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(vfPayPwd, 0)
            }
        })
    }

    override fun checkSuccess() {
        // The activity's own launch intent is reused as the result, so any extras the caller sent
        // come back alongside payPwd.
        intent.putExtra("payPwd",vfPayPwd.text.toString())
        setResult(Activity.RESULT_OK,intent)
        CommonUtils.hideKeyBoard2(vfPayPwd,this)
        finish()
    }

    override fun checkFail() {
        // Clearing the field runs afterTextChanged with length 0, which disables confirm until six
        // characters are typed again.
        vfPayPwd.setText("")
        showErrorToast("支付密码错误")
        vfPayPwd.isFocusable = true
        vfPayPwd.isFocusableInTouchMode = true
        vfPayPwd.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(vfPayPwd, 0)
    }

    override fun  afterTextChanged(s: Editable?) {
        btnConfirm.isEnabled  = vfPayPwd.text.length == 6
    }

    override fun  beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun  onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
