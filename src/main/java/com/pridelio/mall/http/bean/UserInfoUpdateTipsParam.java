package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.userInfoIsShowUpdateTips call; no caller sets any field.
 */
public class UserInfoUpdateTipsParam {
}
