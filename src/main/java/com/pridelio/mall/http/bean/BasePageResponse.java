/*
 * Paged answer envelope: data holds the PageBean, and otherResult holds any extra server value.
 */
package com.pridelio.mall.http.bean;

import com.pridelio.http.model.IPageResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BasePageResponse<T> extends BaseResponse<PageBean<T>> implements IPageResponse<T> {

    private Object otherResult;
}
