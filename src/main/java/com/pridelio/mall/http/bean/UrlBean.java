package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * A configured URL (web page or image) with its title and description.
 */
@Data
public class UrlBean {

    private String url;
    private String titleCn;
    private String remarks;
}
