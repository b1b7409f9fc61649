/*
 * Carries the phone number and SMS verification code for a code-based login, with Lombok
 * generating accessors, equality, toString, constructors and a builder.
 */
package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 登录参数
 */
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Data
@ToString
@Builder
public class SmsCodeLoginRequest {

    /**
     * phone : 手机号码
     * identifyCode : 短信验证码
     */

    private String phone;
    private String identifyCode;

}
