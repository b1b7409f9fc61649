package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.setPassword call; no caller sets any field.
 */
public class SetPasswordParam {
}
