package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.requestSubmitRegister call; no caller sets any field.
 */
public class RegisterParam {
}
