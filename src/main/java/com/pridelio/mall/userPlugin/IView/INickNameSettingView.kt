/*
 * Adds nothing to BaseView and exists only as a separate view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface INickNameSettingView : BaseView
