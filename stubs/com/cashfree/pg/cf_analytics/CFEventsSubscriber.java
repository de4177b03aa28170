// Stand-in for the Cashfree PG SDK (not served): CFEventsSubscriber, the merchant's listener for checkout analytics events.
package com.cashfree.pg.cf_analytics;

import java.util.Map;

public interface CFEventsSubscriber {
    void receivedEvent(String eventName, Map params);
}
