/*
 * Adds no members to BaseView, so it only names a distinct view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface AboutView : BaseView
