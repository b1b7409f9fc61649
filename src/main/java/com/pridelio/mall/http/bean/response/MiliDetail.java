package com.pridelio.mall.http.bean.response;

import lombok.Data;

/**
 * The user's Mili (qb) summary figures, kept as the server's text so they go straight into
 * TextViews.
 */
@Data
public class MiliDetail {

    private String qbTotal;
    private String qbIncomeToday;
    private String qbIncomeMonth;
    private String qbGiveTotal;
}
