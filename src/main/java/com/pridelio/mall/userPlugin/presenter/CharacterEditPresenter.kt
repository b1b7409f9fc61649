/*
 * Sends an edited profile to the server and, on success, reloads the cached user through
 * UserManager before closing the view. A failure keeps the view open and shows the server's
 * message.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.BaseView
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.UserApi
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest
import com.pridelio.mall.user.UserManager

class CharacterEditPresenter(view: BaseView) : BasePresenter<BaseView>(view) {
    /**
     * 编辑个人资料
     */
    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest) {
        addApiCallback(HttpApi.get(UserApi::class.java).upDatePersonalInfo(updateUserInfoRequest),
                object : ApiCallback<String> {
                    override fun onCompleted() {

                    }

                    override fun onSuccess(model: String?) {
                        // The refresh comes before finish, so the cached user is updated by the
                        // time the editor closes.
                        UserManager.getInstance().refresh()
                        view.finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                })
    }
}
