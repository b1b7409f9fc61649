package com.pridelio.base.netstate;

/**
 * Sends the failed request again, from the network error view.
 */
public interface NetStateReConnectCallBack {

    void reConnect();
}
