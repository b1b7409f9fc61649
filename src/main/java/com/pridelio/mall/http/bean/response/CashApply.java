/*
 * Public-field holder for three string values, with no behavior.
 */
package com.pridelio.mall.http.bean.response;

public class CashApply {

    public String createTime;
    public String playMoney;
    public String balance;
}
