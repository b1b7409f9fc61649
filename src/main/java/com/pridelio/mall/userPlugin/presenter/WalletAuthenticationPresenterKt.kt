@file:JvmName("WalletAuthenticationPresenterKt")

package com.pridelio.mall.userPlugin.presenter

/**
 * Intent extra keys read by WalletAuthenticationPresenter.upLoadIdCard.
 */
const val ID_CARD_NEGATIVE_EXTRA = "id_card_negative_extra"
const val ID_CARD_POSITIVE_EXTRA = "id_card_positive_extra"
const val PAY_PASSWORD_EXTRA = "pay_password_extra"
const val REAL_NAME_EXTRA = "real_name_extra"
