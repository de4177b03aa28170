/*
 * Receives the list of stored PaymentEvent objects and starts one upload for each. Each event
 * becomes an SDKLogRequest built from the event, its token and the service token. That request
 * goes to a CFSdkUtilLogHandler together with the store's executor, the service subscriber and an
 * EventDeleteCallback that removes the event once it is sent. Mode 0 calls sendData and any other
 * mode calls sendDataWithSessionID, both with the event's token.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.cf_analytics.handler.CFSdkUtilLogHandler;
import com.cashfree.pg.cf_analytics.network.request.SDKLogRequest;

import java.util.Iterator;
import java.util.List;

public final class SdkLogSender implements IAction {
    public final CFAnalyticsService service;
    public final int mode;

    public SdkLogSender(CFAnalyticsService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // com.cashfree.pg.base.IAction
    public final void onAction(Object events) {
        List list = (List) events;
        switch (this.mode) {
            case 0:
                // An empty list starts no upload; the list itself must be non-null, because size
                // is called on it.
                if (list.size() > 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PaymentEvent paymentEvent = (PaymentEvent) it.next();
                        EventDeleteCallback eventDeleteCallback = new EventDeleteCallback(service, paymentEvent, 0);
                        // Each event gets its own handler and delete callback, so a failed send
                        // keeps only that event stored.
                        CFSdkUtilLogHandler logHandler = CFSdkUtilLogHandler.GET(SDKLogRequest.fromPaymentEvent(paymentEvent, paymentEvent.getToken(), service.token), service.store.executor, service.subscriber, eventDeleteCallback);
                        logHandler.sendData(paymentEvent.getToken());
                    }
                }
                return;
            default:
                if (list.size() > 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PaymentEvent paymentEvent = (PaymentEvent) it.next();
                        EventDeleteCallback eventDeleteCallback = new EventDeleteCallback(service, paymentEvent, 1);
                        CFSdkUtilLogHandler sessionLogHandler = CFSdkUtilLogHandler.GET(SDKLogRequest.fromPaymentEvent(paymentEvent, paymentEvent.getToken(), service.token), service.store.executor, service.subscriber, eventDeleteCallback);
                        sessionLogHandler.sendDataWithSessionID(paymentEvent.getToken());
                    }
                }
                return;
        }
    }
}
