/*
 * Saves a new nickname through the user info update call and, on success, shows a toast, refreshes
 * the stored user and closes the screen.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.IView.INickNameSettingView

class NickNameSettingPresenter constructor(view: INickNameSettingView) : BasePresenter<INickNameSettingView>(view) {

    fun saveNickName(nickName: String) {
        // The nickname must sit in the third constructor position; the other five fields are sent
        // as empty strings.
        addApiCallback(HttpApi.get(UserApi::class.java).upDatePersonalInfo(UpdateUserInfoRequest("", "", nickName, "", "", "")),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.showRightToast("保存成功")
                        // Refreshes the stored user after a successful save. A failure shows
                        // its message and leaves the screen open.
                        UserManager.getInstance().refresh()
                        view.finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {
                    }
                }
        )
    }
}
