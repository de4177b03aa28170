// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.network.PayUNetworkData, one request.
package com.payu.otpassist.network;

public class PayUNetworkData {
    public String request;
    public String url;
    public String type;
}
