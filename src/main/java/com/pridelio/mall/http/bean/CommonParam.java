package com.pridelio.mall.http.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of the balanceInfo call: the logId of the flow entry to look up.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CommonParam {

    private String logId;
}
