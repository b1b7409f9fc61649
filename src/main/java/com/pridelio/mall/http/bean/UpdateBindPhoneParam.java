package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.userInfoUpdateBindPhone call; no caller sets any field.
 */
public class UpdateBindPhoneParam {
}
