/*
 * Extends BaseView with checkSuccess and checkFail as the two outcomes of one check.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface CheckPayPwdView : BaseView {
    fun checkSuccess()
    fun checkFail()
}
