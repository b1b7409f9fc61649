package com.pridelio.mall.http.bean.response;

import lombok.Data;

/**
 * One balance or ticket flow entry. isAdd 0 is outgoing, anything else incoming. Amounts are kept
 * as the server's text; logId identifies the entry for the detail screen.
 */
@Data
public class TransFlowBean {

    private String type;
    private String dateTime;
    private int isAdd;
    private String money;
    private String content;
    private String resultMoney;
    private String logId;
}
