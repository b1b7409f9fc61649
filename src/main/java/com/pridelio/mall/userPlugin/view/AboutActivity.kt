package com.pridelio.mall.userPlugin.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.userPlugin.IView.AboutView
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.presenter.AboutPresenter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.utils.AppUtils
import com.tencent.bugly.beta.Beta

import java.util.Calendar

public class AboutActivity : BaseActivity<AboutPresenter>(), AboutView, View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun createPresenter(): AboutPresenter {
        return AboutPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("关于我们")
                .setToolbarListener(this)
    }

    override fun initView() {
        val tvAppVersion = findViewById<TextView>(R.id.tvAppVersion)
        tvAppVersion.text = "当前版本：" + AppUtils.getVersionName(this)
        var tvYearOfTechSupport = findViewById<TextView>(R.id.tv_year_of_tech_support)
        // The end year is read from the device clock each time the view is built, so it is not
        // fixed in the layout.
        tvYearOfTechSupport.text = "Copyright©2018-" + Calendar.getInstance().get(Calendar.YEAR) + "版权所有"
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.llServicePhone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llShare).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llPrivacyPolicy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llQualification).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llPlatformAgreement).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llUpdate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llWelcome).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llWxMp).setOnClickListener(this)
    }

    /**
     * Each branch compares v with a fresh findViewById lookup of one row; a view that matches no
     * row does nothing.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.llServicePhone)) {
            // Dialing happens only after the user confirms with the dialog's right button, and
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            PromptDialog(this)
                    .setContent("是否拨打客服电话？")
                    .setRightClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                        }
                    })
                    .show()
        } else if (v == findViewById<LinearLayout>(R.id.llShare)) {
            mBasePresenter.getAPPShare()
        } else if (v == findViewById<LinearLayout>(R.id.llPrivacyPolicy)) {
            mBasePresenter.getPrivateService()
        } else if (v == findViewById<LinearLayout>(R.id.llQualification)) {
            mBasePresenter.getQualification()
        } else if (v == findViewById<LinearLayout>(R.id.llPlatformAgreement)) {
            mBasePresenter.getPlatformAgreement()
        } else if (v == findViewById<LinearLayout>(R.id.llUpdate)) {
            // The version check is left entirely to the Beta upgrade library; nothing in this
            // class handles its result.
            Beta.checkUpgrade()
        } else if (v == findViewById<LinearLayout>(R.id.llWelcome)) {
            // Opens the guide screen of a separate package by explicit component and passes
            // onlyShow=true to it; if that component is not installed, startActivity throws
            // ActivityNotFoundException.
            var name = ComponentName("com.android.liqiang365mall",
                    "com.android.liqiang365mall.view.GuideActivity");
            var intent = Intent()
            intent.setComponent(name);
            intent.putExtra("onlyShow", true)
            startActivity(intent)
        } else if (v == findViewById<LinearLayout>(R.id.llWxMp)) {
            // The text from the gongzhonghao string resource goes on the clipboard before the
            // dialog is shown, so it stays copied even if the user dismisses the dialog.
            var cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            var clipData: ClipData = ClipData.newPlainText("Label", getString(R.string.gongzhonghao));
            cm.setPrimaryClip(clipData)

            PromptDialog(this)
                    .setContent("您已成功复制播米购公众号，现在可以前往微信快速添加公众号")
                    .setRightClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // WeChat may not be installed
                            val launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
                            // A fresh launcher intent is built that keeps only the component of
                            // the launch intent, and FLAG_ACTIVITY_NEW_TASK starts that app in its
                            // own task.
                            var intent: Intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setComponent(launchIntent.getComponent())
                            startActivity(intent);
                        }
                    }
                    ).show()
        }
    }

}
