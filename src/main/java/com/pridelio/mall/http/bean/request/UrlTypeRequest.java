package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Looks up a configured URL by key. Each key constant is spelled the same as its value, like
 * userPlugin.utils.UrlKeyConstants.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UrlTypeRequest {

    public static final String PLATFORM_AGREEMENT = "PLATFORM_AGREEMENT";
    public static final String PRIVACY_PROTOCOL = "PRIVACY_PROTOCOL";
    public static final String QUALIFICATION = "QUALIFICATION";
    public static final String APP_SHARE = "APP_SHARE";

    private String key;
}
