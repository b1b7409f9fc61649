/*
 * Carries the access token and open ID for the Wx login request, built via the builder or the
 * empty constructor and setters.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

@Data
public class WxLoginRequest  {
    private String accessToken;
    private String openId;

    @Builder
    public WxLoginRequest(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public WxLoginRequest() {
    }
}
