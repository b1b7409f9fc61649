/*
 * Holds the phone number, SMS verification code and new password for a password reset, with Lombok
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
 * 找回密码参数
 */
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Data
@ToString
@Builder
public class ForgetPwdRequest {

    /**
     * phone : 手机号码
     * smsCode : 短信验证码
     * newPassword : 新密码
     */

    private String phone;
    private String smsCode;
    private String newPassword;

}
