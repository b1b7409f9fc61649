package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of the Mifans share rewards, filtered by reward state (mifansType).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ShareProfitParam {

    private String userId;
    private int pageNo;
    private int pageSize;
    private int mifansType;
}
