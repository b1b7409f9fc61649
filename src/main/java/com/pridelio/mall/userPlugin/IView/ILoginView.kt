/*
 * Declares no members of its own beyond BaseView, serving only as a distinct view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface ILoginView : BaseView
