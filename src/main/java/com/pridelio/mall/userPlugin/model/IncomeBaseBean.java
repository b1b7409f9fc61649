package com.pridelio.mall.userPlugin.model;

import lombok.Data;

/**
 * One row of the income records: type 0 holds a Mifans share reward, type 1 an income record.
 */
@Data
public class IncomeBaseBean<T> {

    private int type;
    private T data;
}
