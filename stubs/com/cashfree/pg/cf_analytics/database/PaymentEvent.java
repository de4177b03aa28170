// Stand-in for the Cashfree PG SDK (not served): PaymentEvent, one stored payment with its user events and exceptions.
package com.cashfree.pg.cf_analytics.database;

import java.util.List;

public final class PaymentEvent {
    public final String token;
    public final String environment;
    public final String sdkVersion;
    public final String source;
    public final String requestId;
    public final String releaseVersion;
    public final String contexts;
    public final long timestamp;
    public List cfDbEventList;
    public List cfLoggedExceptions;

    public PaymentEvent(String token, String environment, String sdkVersion, String source, String requestId,
                        String releaseVersion, String contexts, long timestamp, List cfDbEventList) {
        this.token = token;
        this.environment = environment;
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.requestId = requestId;
        this.releaseVersion = releaseVersion;
        this.contexts = contexts;
        this.timestamp = timestamp;
        this.cfDbEventList = cfDbEventList;
    }

    public String getToken() {
        return token;
    }

    public void setCfDbEventList(List cfDbEventList) {
        this.cfDbEventList = cfDbEventList;
    }

    public void setCfLoggedExceptions(List cfLoggedExceptions) {
        this.cfLoggedExceptions = cfLoggedExceptions;
    }
}
