// Stand-in for the Cashfree PG SDK (not served): SDKLogRequest, the upload of one payment's analytics.
package com.cashfree.pg.cf_analytics.network.request;

import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.HashMap;
import java.util.Map;

public final class SDKLogRequest {
    public final Map<String, Object> body = new HashMap<>();

    public static SDKLogRequest fromPaymentEvent(PaymentEvent event, String paymentToken, String serviceToken) {
        SDKLogRequest request = new SDKLogRequest();
        request.body.put("payment_token", paymentToken);
        request.body.put("service_token", serviceToken);
        request.body.put("environment", event.environment);
        request.body.put("sdk_version", event.sdkVersion);
        request.body.put("events", event.cfDbEventList);
        request.body.put("exceptions", event.cfLoggedExceptions);
        request.body.put("timestamp", event.timestamp);
        return request;
    }
}
