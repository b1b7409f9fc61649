/*
 * Shows the current user's real-name review status and keeps it current. initView renders from
 * UserManager's stored user. Because the fragment registers as a UserObserver in onCreate and
 * unregisters in onDestroy, each onChange in between re-renders with the new user. Statuses 1 and
 * 2 hide the confirm button; status 3 shows it so the user can go back to ID-card selection
 * through the bridge.
 */
package com.pridelio.mall.userPlugin.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.user.UserObserver
import com.pridelio.mall.userPlugin.IView.WalletAuthenticationBridge
import com.pridelio.mall.userPlugin.R

class WalletAuthenticationResultFragment : CommonBaseFragment(), UserObserver {

    private var authenticationBridge: WalletAuthenticationBridge? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_authentication_result
    }

    override fun initView() {
        loadUI(UserManager.getInstance().get())
    }

    override fun initData() {
    }

    /**
     *  为1===待审核
     *  为2===审核通过
     *  为3===审核失败
     * */
    override fun onChange(user: UserBean) {
        loadUI(user)
    }

    /**
     * Each branch sets the same views, so switching statuses replaces the previous look. A value
     * outside 1 to 3 matches no branch and leaves the views unchanged.
     */
    private fun loadUI(user: UserBean){
        when (user.isRealName()) {
            1 -> {
                rootview.findViewById<Button>(R.id.btnConfirm).visibility = View.GONE
                rootview.findViewById<TextView>(R.id.authSuccFail).setBackgroundResource(R.mipmap.img_checking)
                rootview.findViewById<TextView>(R.id.tvCheckTop).text = "等待审核中"
                rootview.findViewById<TextView>(R.id.tvCheckBottom).text = "您的身份信息正在审核中"
            }
            2 -> {
                rootview.findViewById<Button>(R.id.btnConfirm).visibility = View.GONE
                rootview.findViewById<TextView>(R.id.tvCheckTop).text = "审核成功"
                rootview.findViewById<TextView>(R.id.tvCheckBottom).text = "您的身份认证已通过"
                rootview.findViewById<TextView>(R.id.authSuccFail).setBackgroundResource(R.mipmap.img_check_success)
            }
            3 -> {
                rootview.findViewById<Button>(R.id.btnConfirm).visibility = View.VISIBLE
                // A fresh listener is set on every status-3 render; with no bridge set, the tap
                // does nothing.
                rootview.findViewById<Button>(R.id.btnConfirm).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        authenticationBridge?.stepSelectIdCard()
                    }
                })
                rootview.findViewById<TextView>(R.id.tvCheckTop).text = "审核失败"
                rootview.findViewById<TextView>(R.id.tvCheckBottom).text = "您的身份信息审核未通过"
                rootview.findViewById<TextView>(R.id.authSuccFail).setBackgroundResource(R.mipmap.img_check_failed)
            }
        }
    }

    override fun onDelete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册监听
        UserManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the manager stops calling onChange on this
        // fragment after it is destroyed.
        UserManager.getInstance().unregister(this)
    }

    fun setAuthenticationBridge(authenticationBridge: WalletAuthenticationBridge) {
        this.authenticationBridge = authenticationBridge
    }
}
