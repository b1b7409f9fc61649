/*
 * Adds no members to BaseView and only marks a distinct view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface LoginSetPassWordView : BaseView
