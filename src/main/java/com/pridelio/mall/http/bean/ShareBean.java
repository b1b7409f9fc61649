package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * Built locally from InviteShareBean (programType, shareType, wxGnId, shareUrl) and UrlBean
 * (titleCn, remarks, url). shareType "0" means a mini-program share; programType holds a number as
 * text.
 */
@Data
public class ShareBean {

    private String programType;
    private String shareType;
    private String wxGnId;
    private String shareUrl;
    private String titleCn;
    private String remarks;
    private String url;
}
