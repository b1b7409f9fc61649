package com.pridelio.mall.http.bean;

/**
 * Body of the legacy paged UserApi calls (mybeanPage, the coupon queries, receiveCoupon,
 * requestAnnouncement, requestCashApply, requestMessage); no caller sets any field.
 */
public class PageParam {
}
