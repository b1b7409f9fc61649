package com.pridelio.http.model;

import com.pridelio.mall.http.bean.PageBean;

/**
 * The server's answer for one page of a list.
 */
public interface IPageResponse<T> extends IResponse<PageBean<T>> {
}
