package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.validateSmsCode call; no caller sets any field.
 */
public class ValidateSmsCode {
}
