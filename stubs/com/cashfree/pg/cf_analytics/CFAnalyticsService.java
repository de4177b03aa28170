// Stand-in for the Cashfree PG SDK (not served): CFAnalyticsService, which keeps checkout events and uploads them.
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.CFDatabaseHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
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
        this.eventRepository = new androidx.browser.trusted.a(new AnalyticsDatabase(database), 0);
        this.token = token;
    }

    /** Uploads the stored payment events, oldest 20 first; each is deleted once its upload is sent. */
    public void sendStoredEvents(boolean withSessionId) {
        new AnalyticsTask(this, withSessionId ? 0 : 2).run();
    }

    /** Tells the action (a Boolean) whether any payment event is stored. */
    public void hasStoredEvents(IAction action) {
        store.executor.execute(new EventDatabaseTask(store, action, 0));
    }

    /** Attaches the merchant's subscriber, which then gets the events queued so far. */
    public void setSubscriber(CFEventsSubscriber eventsSubscriber) {
        subscriber = eventsSubscriber;
        pendingEvents.subscriberRef = new WeakReference(eventsSubscriber);
        pendingEvents.flush();
    }

    public void removeSubscriber() {
        subscriber = null;
        new AnalyticsTask(this, 1).run();
    }

    /** Queues a checkout event for the subscriber. */
    public void sendEvent(String name, Map params) {
        PendingEvent event = new PendingEvent();
        event.name = name;
        event.params = params;
        pendingEvents.events.add(event);
        pendingEvents.flush();
    }

    public static void enableCrashReporting() {
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandlerHolder.uncaughtHandler);
    }
}
