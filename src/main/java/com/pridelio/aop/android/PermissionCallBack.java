package com.pridelio.aop.android;

/**
 * The answer to a runtime permission check: all granted, or some refused.
 */
public interface PermissionCallBack {

    void onSuccess();

    void onFail();
}
