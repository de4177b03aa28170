/*
 * Plain holder for one queued analytics event: its name and its parameter map.
 */
package com.cashfree.pg.cf_analytics;

import java.util.Map;

public final class PendingEvent {

    public String name;

    public Map params;
}
