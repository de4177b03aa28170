// Stand-in for the Cashfree PG SDK (not served): ResponseListener, the outcomes of one SDK network request.
package com.cashfree.pg.network;

public interface ResponseListener {
    void onResponse(byte[] bytes);

    void onError(byte[] bytes);

    void onNetworkNotConnected();

    void onErrorAfterRetry();

    void onRequestCancelled();

    void onStart();

    void onFinish();
}
