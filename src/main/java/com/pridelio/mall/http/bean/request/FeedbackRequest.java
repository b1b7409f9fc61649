package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString; the five fixed image slots stay null
 * when unused.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FeedbackRequest {

    /**
     * contacts : 联系方式
     * content : 反馈意见
     * createTime : 创建时间
     * imgUrl1 : 图片路径1
     * imgUrl2 : 图片路径2
     * imgUrl3 : 图片路径3
     * imgUrl4 : 图片路径4
     * imgUrl5 : 图片路径5
     * status : 状态
     * userId : 用户ID
     */

    private String contacts;
    private String content;
    private String createTime;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String imgUrl4;
    private String imgUrl5;
    /**
     * An int, so status is 0 unless set.
     */
    private int status;
    private String userId;
}
