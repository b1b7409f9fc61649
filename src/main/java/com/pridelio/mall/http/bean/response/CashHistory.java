package com.pridelio.mall.http.bean.response;

import lombok.Data;

/**
 * One step of a withdrawal's progress. An empty createTime means the step has not happened yet.
 * equals compares both fields, which BalanceInfo.equals relies on.
 */
@Data
public class CashHistory {

    private String createTime;
    private String statusName;
}
