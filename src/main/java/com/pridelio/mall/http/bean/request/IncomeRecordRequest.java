/*
 * Builds a paged query for income records filtered by record type, with Lombok supplying accessors
 * and constructors.
 */
package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash code compare only type and ignore fields of BasePageRequest.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class IncomeRecordRequest extends BasePageRequest{
    /**
     * type : 记录类型
     */

    private int type;

    /**
     * Sets the page number and type together.
     */
    public IncomeRecordRequest(int pageNo, int type) {
        super(pageNo);
        this.type = type;
    }
}
