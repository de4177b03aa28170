/*
 * Runnable whose mode picks an analytics job: uploading stored payment events, or resetting the
 * event subscriber. The upload modes do no database work on the caller's thread. They queue an
 * EventDatabaseTask on the store's executor, which loads up to 20 events and passes them to an
 * SdkLogSender.
 */
package com.cashfree.pg.cf_analytics;

import java.lang.ref.WeakReference;

public final class AnalyticsTask implements Runnable {
    public final int mode;
    public final CFAnalyticsService service;

    public AnalyticsTask(CFAnalyticsService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Mode 0 uploads through SdkLogSender mode 1, which uses the session-ID send path.
                SdkLogSender sdkLogSender = new SdkLogSender(service, 1);
                AnalyticsStore analyticsStore = service.store;
                analyticsStore.executor.execute(new EventDatabaseTask(analyticsStore, sdkLogSender, 1));
                return;
            }
            case 1: {
                // The subscriber is cleared before flushing; with an empty reference, flush
                // returns at once and the queued events stay where they are.
                WeakReference reference = new WeakReference(null);
                PendingEventQueue pendingEventQueue = this.service.pendingEvents;
                pendingEventQueue.subscriberRef = reference;
                pendingEventQueue.flush();
                return;
            }
            default: {
                // Any mode other than 0 or 1 uses the plain send path, SdkLogSender mode 0.
                SdkLogSender sdkLogSender = new SdkLogSender(service, 0);
                AnalyticsStore analyticsStore = service.store;
                analyticsStore.executor.execute(new EventDatabaseTask(analyticsStore, sdkLogSender, 1));
                return;
            }
        }
    }
}
