// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.network.PayUAsyncTaskResponse, receiver of a reply.
package com.payu.otpassist.network;

import okhttp3.Headers;

public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String type, String response, Headers headers, int statusCode);
}
