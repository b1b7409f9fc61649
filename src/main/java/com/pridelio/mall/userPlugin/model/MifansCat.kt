package com.pridelio.mall.userPlugin.model

/**
 * A reward state in the Mifans share filter, and whether it is the chosen one.
 */
class MifansCat(val name: String, var isSelected: Boolean)
