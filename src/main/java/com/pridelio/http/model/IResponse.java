package com.pridelio.http.model;

/**
 * The server's answer: its code says whether the call succeeded, its message why not.
 */
public interface IResponse<T> {

    int getCode();

    String getMessage();

    T getData();

    boolean isSuccess();
}
