/*
 * Response envelope for a paged coupon list: a string code, message and timestamp wrap a DataBean
 * that holds paging counts and the coupon rows. All fields are public with no logic.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class CouponListBean {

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

            public int couponId;
            public int couponType;
            public String createTime;
            public double discountAmount;
            public String endTime;
            public int id;
            public int isUse;
            public double limitAmount;
            public String redirectUrl;
            public String remarks;
            public String title;
            public int useGoodsType;
            public String userId;

            /**
             * Starts false for every parsed row and is not among the paged data above.
             */
            public boolean isShow = false;
        }
    }
}
