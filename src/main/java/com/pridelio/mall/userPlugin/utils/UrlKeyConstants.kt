/*
 * Holds string keys whose values each equal their constant names, grouped into cash and bank card
 * entries and QB exchange and recharge entries.
 */
package com.pridelio.mall.userPlugin.utils

class UrlKeyConstants {
    companion object {
        const val H5_CASH_APPLY = "H5_CASH_APPLY"
        const val H5_CASH_APPLY_RECORD = "H5_CASH_APPLY_RECORD"
        const val H5_BANK_CARD = "H5_BANK_CARD"
        const val H5_ADD_BANK_CARD = "H5_ADD_BANK_CARD"

        const val H5_QB_EXCHANGE_RECORD = "H5_QB_EXCHANGE_RECORD"
        const val H5_QB_RECHARGE_RECORD = "H5_QB_RECHARGE_RECORD"
        const val H5_QB_EXCHANGE = "H5_QB_EXCHANGE"
        const val H5_QB_IN_EX_RECORD = "H5_QB_IN_EX_RECORD"
    }
}
