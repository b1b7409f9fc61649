/*
 * Holds four string values read and written through plain accessors. It defines no equals,
 * hashCode or toString, so two instances compare by identity and each field starts null until set.
 */
package com.pridelio.mall.http.bean.response;

public class InviteShareBean {
    private String wxGnId;
    private String programType;
    private String shareType;
    private String shareUrl;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getWxGnId() {
        return wxGnId;
    }

    public void setWxGnId(String wxGnId) {
        this.wxGnId = wxGnId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }
}
