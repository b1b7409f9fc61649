/*
 * Collects a real-name verification submission, with Lombok generating accessors, constructors and
 * a builder.
 */
package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
public class RealNameRequest {

    /**
     * payPassword : 密码
     * idcardnegative : 反面
     * idcardpositive : 正面
     * idcardname : 真实姓名
     */

    private String payPassword;
    /**
     * Negative is the back side of the ID card and positive is the front side, as the field notes
     * say.
     */
    private String idcardnegative;
    private String idcardpositive;
    private String idcardname;

}
