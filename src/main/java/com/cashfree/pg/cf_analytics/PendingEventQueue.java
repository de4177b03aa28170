/*
 * Buffers analytics events until a subscriber is attached, then hands them over in insertion order
 * and empties the buffer.
 */
package com.cashfree.pg.cf_analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PendingEventQueue {
    /**
     * Held weakly, so a subscriber that nothing else references can be collected; flush then has
     * nowhere to deliver events.
     */
    public WeakReference subscriberRef = new WeakReference(null);

    public final ArrayList events = new ArrayList();

    // Delivers the queued events to the subscriber, if one is still attached, and empties the queue.
    public final void flush() {
        if (this.subscriberRef.get() == null) {
            return;
        }
        if (this.events.size() <= 0) {
            return;
        }
        Iterator it = this.events.iterator();
        while (it.hasNext()) {
            PendingEvent pendingEvent = (PendingEvent) it.next();
            // Checked again for each event because the referent can be cleared during the loop;
            // events after that point are skipped but are still cleared below.
            if (this.subscriberRef.get() != null) {
                ((CFEventsSubscriber) this.subscriberRef.get()).receivedEvent(pendingEvent.name, pendingEvent.params);
            }
        }
        this.events.clear();
    }
}
