package com.pridelio.mall.http.bean.response;

import lombok.Data;

/**
 * A reward for an order placed through the user's share.
 */
@Data
public class MifansShareBean {

    private String goodsImgUrl;
    private String goodsName;
    private String goodsArray;
    private String orderGoodsNo;
    private String nickName;
    private String orderStatusName;
    private String orderCreateTime;
    private String profitStateName;
    private int profitState;
    private String profit;
}
