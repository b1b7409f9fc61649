package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.userAndTokenCheck call; no caller sets any field.
 */
public class UserAndTokenCheck {
}
