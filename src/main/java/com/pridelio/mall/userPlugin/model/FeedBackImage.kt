package com.pridelio.mall.userPlugin.model

/**
 * One tile of the feedback's picture list: type 0 is the add tile, type 1 a picture at path.
 */
class FeedBackImage(val path: String?, val type: Int)
