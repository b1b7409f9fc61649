/*
 * Adds no members to BaseView and serves only as a distinct view type.
 */
package com.pridelio.mall.userPlugin.IView

import com.pridelio.base.BaseView

interface WalletMineTicketView : BaseView
