/*
 * Paged response envelope whose rows each hold a date string, an isAdd int, a double amount and a
 * string type.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class FineBalanceBean {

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

            public String dateTime;
            public int isAdd;
            public double money;
            public String type;
        }
    }
}
