/*
 * Receives the outcome of sending one PaymentEvent and removes that event from the repository when
 * the result is true, so the next upload does not include it. Both mode values behave the same
 * way. The result must be a Boolean, and false leaves the stored row in place.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

public final class EventDeleteCallback implements IAction {
    public final CFAnalyticsService service;
    public final PaymentEvent event;
    public final int mode;

    public EventDeleteCallback(CFAnalyticsService service, PaymentEvent event, int mode) {
        this.mode = mode;
        this.service = service;
        this.event = event;
    }

    @Override // com.cashfree.pg.base.IAction
    public final void onAction(Object result) {
        Boolean isSent = (Boolean) result;
        switch (mode) {
            case 0:
                if (isSent) {
                    this.service.eventRepository.deleteEvent(this.event);
                }
                return;
            default:
                if (isSent) {
                    this.service.eventRepository.deleteEvent(this.event);
                }
                return;
        }
    }
}
