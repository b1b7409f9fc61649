/*
 * Response envelope for a paged list of coupons, with the same code, data, message and timestamp
 * shape as the other list responses.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class CouponReceiveBean {

    public String code;
    public DataBean data;
    public String message;
    public String timestamp;

    public static class DataBean {

        public int count;
        public int pageCount;
        public int pageNo;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int amount;
            public double discountAmount; // 优惠金额
            public String endTime;
            public int id;
            public int isSend;
            public String redirectUrl;
            public String remarks;
            public String title;
            public int total;
            public int useGoodsType;

            /**
             * Starts false for every row; nothing here sets it.
             */
            public boolean isShow = false;
        }
    }
}
