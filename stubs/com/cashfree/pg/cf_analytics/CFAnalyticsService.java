// Stand-in for the Cashfree PG SDK (not served): CFAnalyticsService, which keeps checkout events and uploads them.
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.cf_analytics.database.CFDatabaseHelper;

import java.util.concurrent.Executors;

public final class CFAnalyticsService {
    public final AnalyticsStore store;
    public final PendingEventQueue pendingEvents = new PendingEventQueue();
    public final androidx.browser.trusted.a eventRepository;
    public final String token;
    public CFEventsSubscriber subscriber;

    public CFAnalyticsService(Context context, String token) {
        CFDatabaseHelper database = new CFDatabaseHelper(context);
        this.store = new AnalyticsStore(database, Executors.newSingleThreadExecutor());
        this.eventRepository = new androidx.browser.trusted.a(new b(database), 0);
        this.token = token;
    }
}
