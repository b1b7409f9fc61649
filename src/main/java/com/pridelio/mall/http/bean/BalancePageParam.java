package com.pridelio.mall.http.bean;

/**
 * Body of the legacy UserApi.requestMyBalance call; no caller sets any field.
 */
public class BalancePageParam {
}
