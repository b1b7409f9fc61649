/*
 * Declares nothing beyond BaseView, so it only names a view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface WalletView : BaseView
