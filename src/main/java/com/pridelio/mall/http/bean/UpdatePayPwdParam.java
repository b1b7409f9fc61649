package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.updPayPwd call; no caller sets any field.
 */
public class UpdatePayPwdParam {
}
