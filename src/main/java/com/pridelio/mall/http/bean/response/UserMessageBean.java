/*
 * One user message: its title and creation time, both kept as server text.
 */
package com.pridelio.mall.http.bean.response;

import lombok.Data;

@Data
public class UserMessageBean {

    private String messageTitle;
    private String createTime;
}
