package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

/**
 * Asks whether a phone (type 2) or a WeChat account (type 1, openId + accessToken) is already
 * bound elsewhere.
 */
@Data
public class CheckPhoneOrWxRequest {

    private String phone;
    private int type;
    private String openId;
    private String accessToken;

    /**
     * The builder goes through this constructor, so any field not set on it stays null (type 0).
     */
    @Builder
    public CheckPhoneOrWxRequest(String phone, int type, String openId, String accessToken) {
        this.phone = phone;
        this.type = type;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public CheckPhoneOrWxRequest() {
    }
}
