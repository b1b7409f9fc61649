/*
 * Lombok's @Data supplies accessors, equals, hashCode and toString for three fields.
 */
package com.pridelio.mall.http.bean.response;

import lombok.Data;

@Data
public class IncomeRecordBean {

    private double money;
    private String createTime;
    private String remarks;
}
