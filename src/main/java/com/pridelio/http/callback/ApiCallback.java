package com.pridelio.http.callback;

/**
 * The outcome of a request: the answer's data, or the code and message of its failure.
 */
public interface ApiCallback<T> {

    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
