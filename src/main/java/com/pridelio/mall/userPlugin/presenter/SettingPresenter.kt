/*
 * Binds a SettingView to BasePresenter; its only method, testFun, does nothing.
 */
package com.pridelio.mall.userPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.mall.userPlugin.IView.SettingView

class SettingPresenter(view: SettingView) : BasePresenter<SettingView>(view) {
    fun testFun() {
    }
}
