package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi calls bindWeixin, codeExchange, sendCoupon and userInfoUpdateBindwx;
 * no caller sets any field.
 */
public class WxCommonParam {
}
