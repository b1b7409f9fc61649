package com.pridelio.mall.http.bean;

import com.pridelio.http.model.IResponse;

import lombok.Data;

/**
 * The envelope of every answer: code 200 is success.
 */
@Data
public class BaseResponse<T> implements IResponse<T> {

    private int code;
    private String message;
    private T data;
    private String timestamp;

    @Override
    public boolean isSuccess() {
        return code == 200;
    }
}
