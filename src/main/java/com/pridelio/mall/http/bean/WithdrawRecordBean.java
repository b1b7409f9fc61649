package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * One withdrawal. playMoney 1 means paid out; balance is the amount as the server formats it.
 */
@Data
public class WithdrawRecordBean {

    private String balance;
    private String createTime;
    private int playMoney;
}
