package com.pridelio.mall.http.bean;

import java.util.List;

import lombok.Data;

/**
 * One page of a list and where it stands: pageNo counts from 1 up to pageCount.
 */
@Data
public class PageBean<T> {

    private int count;
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private List<T> list;
}
