package com.pridelio.mall.http.bean.response;

import lombok.Data;

/**
 * One system announcement; id is put into the message page URL.
 */
@Data
public class SysMessageBean {

    private String id;
    private String annTitle;
    private String createTime;
}
