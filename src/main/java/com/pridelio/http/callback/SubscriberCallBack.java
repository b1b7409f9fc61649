package com.pridelio.http.callback;

import android.content.Context;

import com.pridelio.http.exception.ApiException;
import com.pridelio.http.model.IResponse;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Turns an answer into the callback: a success code gives onSuccess with the data, any other
 * code onFailure with the server's message, and a connection that fails onFailure with 40400.
 */
public class SubscriberCallBack<T> implements Observer<IResponse<T>> {

    /**
     * The code of a request that did not reach the server.
     */
    public static final int NETWORK_ERROR = 40400;

    private final ApiCallback<T> apiCallback;

    public SubscriberCallBack(Context context, ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IResponse<T> response) {
        if (response.isSuccess()) {
            apiCallback.onSuccess(response.getData());
        } else {
            apiCallback.onFailure(response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            apiCallback.onFailure(((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            apiCallback.onFailure(((HttpException) e).code(), "服务器开小差了");
        } else if (e instanceof IOException) {
            apiCallback.onFailure(NETWORK_ERROR, "网络不给力");
        } else {
            apiCallback.onFailure(-1, String.valueOf(e.getMessage()));
        }
        apiCallback.onCompleted();
    }

    @Override
    public void onComplete() {
        apiCallback.onCompleted();
    }
}
