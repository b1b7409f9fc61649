/*
 * Sets a new password for the phone and code passed in the intent. Each password field has a
 * TextDeleteWatcher, whose text changes call onTextChanged, which enables the confirm button only
 * for matching entries of at least six characters. Confirm sends the first field's text to the
 * presenter's forgetPassWord, which toggles the button through DoubleClickListener during the
 * request.
 */
package com.pridelio.mall.userPlugin.view

import android.widget.Button
import android.widget.EditText

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.LoginSetPassWordView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.LoginSetPassWordPresenter
import com.pridelio.widget.TextDeleteWatcher

/**
 * 设置密码
 *
 * @description 设置密码
 */
class LoginSetPassWordActivity : BaseActivity<LoginSetPassWordPresenter>(), LoginSetPassWordView, TextDeleteWatcher.TextChangedListener {
    override fun getLayoutId(): Int = R.layout.activity_login_set_pass_word

    override fun createPresenter(): LoginSetPassWordPresenter = LoginSetPassWordPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("").setToolbarListener(this)
    }

    override fun initView() {
        // Each watcher pairs a password field with its delete icon, and this activity receives its
        // change callbacks.
        val deleteWatcher1 = TextDeleteWatcher(findViewById(R.id.ivPassWordDelete1), findViewById(R.id.edPassword1))
        val deleteWatcher2 = TextDeleteWatcher(findViewById(R.id.ivPassWordDelete2), findViewById(R.id.edPassword2))
        deleteWatcher1.setTextChangedListener(this)
        deleteWatcher2.setTextChangedListener(this)
        findViewById<EditText>(R.id.edPassword1).addTextChangedListener(deleteWatcher1)
        findViewById<EditText>(R.id.edPassword2).addTextChangedListener(deleteWatcher2)
    }

    override fun initData() {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Only the first field is sent; the second field serves only the match check in
            // onTextChanged.
            mBasePresenter?.forgetPassWord(intent.getStringExtra("phone"), intent.getStringExtra("code"), findViewById<EditText>(R.id.edPassword1).text.toString(), object : DoubleClickListener {
                override fun onEnabledState(state: Boolean) {
                    findViewById<Button>(R.id.btnConfirm).isEnabled = state
                }
            })

        }
    }

    override fun onTextChanged(s: CharSequence) {
        // The length is checked on untrimmed text, so spaces count. For example, "abc12" in both
        // fields keeps the button disabled (5 characters), while "abc123" in both enables it. Any
        // mismatch disables it.
        findViewById<Button>(R.id.btnConfirm).isEnabled = (findViewById<EditText>(R.id.edPassword1).text.toString() == findViewById<EditText>(R.id.edPassword2).text.toString()
                && findViewById<EditText>(R.id.edPassword1).text.length >= 6)
    }
}
