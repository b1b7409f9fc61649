package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.requestSendPhoneCode call; no caller sets any field.
 */
public class CodeBean {
}
