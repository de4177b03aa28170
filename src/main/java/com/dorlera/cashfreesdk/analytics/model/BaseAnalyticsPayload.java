/*
 * Holder of the app id, SDK version and order id that analytics payloads carry; all three are set
 * once in the constructor.
 */
package com.dorlera.cashfreesdk.analytics.model;

/**
 * Order identity shared by the analytics payloads.
 */
public class BaseAnalyticsPayload {
    public final String appId;
    public final String sdkVersion;
    public final String orderId;

    public BaseAnalyticsPayload(String appId, String sdkVersion, String orderId) {
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        this.orderId = orderId;
    }
}
