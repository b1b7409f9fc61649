package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks for an SMS code to be sent to this phone.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SendCodeRequest {

    private String phone;
}
