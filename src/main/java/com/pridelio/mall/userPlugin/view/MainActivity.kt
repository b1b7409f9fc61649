/*
 * Serves as a home screen where each button opens another screen through RouterClient. Most
 * buttons go through UserRouter, and one web page goes through CommonRouter. The login button's
 * visibility is set again on every resume from UserManager. A result with request code 243 and
 * RESULT_OK shows the returned payPwd extra in a toast.
 */
package com.pridelio.mall.userPlugin.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.R
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient

class MainActivity : CommonBaseActivity() {
    /**
     * Returns true, so this screen asks the base activity for a transparent theme.
     */
    override fun isTransparentTheme(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_main
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("首页").setToolbarListener(this)
    }

    override fun initView() {
    }

    override fun initData() {
     // The router is resolved on each click, not stored, and this activity is passed as the
     // context that starts the screen.
     findViewById<Button>(R.id.mainLogin).setOnClickListener {
          RouterClient.get(UserRouter::class.java).startLoginActivity(this)
     }
        findViewById<Button>(R.id.mainSetting).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startSettingActivity(this)

        }
        findViewById<Button>(R.id.mainUserInfo).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startPersonalInfoActivity(this)

        }
        findViewById<Button>(R.id.mainAbout).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startAboutActivity(this)

        }
        findViewById<Button>(R.id.mainFeedBack).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startFeedbackActivity(this)

        }
        findViewById<Button>(R.id.mainWeb).setOnClickListener {
            // Goes through CommonRouter rather than UserRouter, with a fixed address and a fixed
            // title.
            RouterClient.get(CommonRouter::class.java).startWebActivity(this,"http://www.baidu.com","百度")
        }
        findViewById<Button>(R.id.mainMessage).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startMessageActivity(this)
        }
        findViewById<Button>(R.id.mainWallet).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startWalletActivity(this)

        }
        findViewById<Button>(R.id.mainPayPwd).setOnClickListener {
            RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this)

        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume so that coming back from login hides the button. It is shown only while
        // UserManager's get() returns null.
        findViewById<Button>(R.id.mainLogin).visibility = if (UserManager.getInstance().get() == null) View.VISIBLE else View.GONE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, is ignored. If data is null, the toast
        // gets a null string.
        if(requestCode==243&&resultCode== Activity.RESULT_OK){
            showRightToast(data?.getStringExtra("payPwd"))
        }
    }
}
