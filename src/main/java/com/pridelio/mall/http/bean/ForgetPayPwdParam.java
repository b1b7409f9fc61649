package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.forgetPayPwd call; no caller sets any field.
 */
public class ForgetPayPwdParam {
}
