package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.realName call; no caller sets any field.
 */
public class RealNameParam {
}
