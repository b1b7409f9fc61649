/*
 * Request for modifying user profile fields; every value, including birthday and sex, is a plain
 * String with no format checks here.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Data;

/**
 * 修改用户信息
 */
@Data
public class UpdateUserInfoRequest {
    private String headIcoUrl;

    private String userBirthday;

    private String nickName;

    private String userSex;

    private String userArea;

    private String manifesto;

    /**
     * All six arguments are Strings, so callers that swap two of them still compile; keep the
     * declared order.
     */
    public UpdateUserInfoRequest(String headIcoUrl, String userBirthday, String nickName, String userSex, String userArea, String manifesto) {
        this.headIcoUrl = headIcoUrl;
        this.userBirthday = userBirthday;
        this.nickName = nickName;
        this.userSex = userSex;
        this.userArea = userArea;
        this.manifesto = manifesto;
    }

    public UpdateUserInfoRequest() {
    }
}
