/*
 * Wraps the single payment password to validate, built via builder or empty constructor with
 * setter.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

@Data
public class ValidPayPwdRequest {

    private String payPassword;

    @Builder
    public ValidPayPwdRequest(String payPassword) {
        this.payPassword = payPassword;
    }

    public ValidPayPwdRequest() {
    }
}
