/*
 * Carries the phone number and password for a password login, with Lombok generating accessors,
 * equality, toString, constructors and a builder.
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
public class PasswordLoginRequest {

    /**
     * phone : 手机号
     * password : 密码
     */

    private String phone;
    private String password;

}
