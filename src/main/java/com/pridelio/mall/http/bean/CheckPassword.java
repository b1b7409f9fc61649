package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.checkPassword call; no caller sets any field.
 */
public class CheckPassword {
}
