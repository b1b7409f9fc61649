/*
 * Declares no members beyond BaseView and only names this view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface SettingView : BaseView
