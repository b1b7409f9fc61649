package com.pridelio.http.exception;

import com.pridelio.http.model.IResponse;

/**
 * A failed answer, carried down a stream to onFailure with its code and message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(IResponse<?> response) {
        this(response.getCode(), response.getMessage());
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
