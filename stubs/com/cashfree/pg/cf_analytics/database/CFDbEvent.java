// Stand-in for the Cashfree PG SDK (not served): CFDbEvent, one stored user event of a payment.
package com.cashfree.pg.cf_analytics.database;

public final class CFDbEvent {
    public final String id;
    public final String name;
    public final String networkType;
    public final String freeRam;
    public final String extraParams;
    public final long timestamp;

    public CFDbEvent(String id, String name, String networkType, String freeRam, String extraParams, long timestamp) {
        this.id = id;
        this.name = name;
        this.networkType = networkType;
        this.freeRam = freeRam;
        this.extraParams = extraParams;
        this.timestamp = timestamp;
    }
}
