package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Checks an SMS code against the phone it was sent to. The all-args constructor takes phone
 * first, then identifyCode.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckSmsCodeRequest {

    private String phone;
    private String identifyCode;
}
