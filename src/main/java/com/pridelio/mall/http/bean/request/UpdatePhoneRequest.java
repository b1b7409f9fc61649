/*
 * Holds a new phone number and two identify codes; it is created either through the Lombok builder
 * or through the empty constructor plus @Data setters.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

@Data
public class UpdatePhoneRequest {

    private String phone;
    private String oldIdentifyCode;
    private String identifyCode;

    @Builder
    public UpdatePhoneRequest(String phone, String oldIdentifyCode, String identifyCode) {
        this.phone = phone;
        this.oldIdentifyCode = oldIdentifyCode;
        this.identifyCode = identifyCode;
    }

    /**
     * Needed because declaring the builder constructor removes Java's default constructor.
     */
    public UpdatePhoneRequest() {
    }
}
