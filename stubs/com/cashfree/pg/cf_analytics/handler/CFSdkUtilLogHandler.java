// Stand-in for the Cashfree PG SDK (not served): CFSdkUtilLogHandler. There is no analytics server here: the log goes to the
// subscriber, if any, and counts as sent.
package com.cashfree.pg.cf_analytics.handler;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.CFEventsSubscriber;
import com.cashfree.pg.cf_analytics.network.request.SDKLogRequest;

import java.util.concurrent.ExecutorService;

public final class CFSdkUtilLogHandler {
    private final SDKLogRequest request;
    private final ExecutorService executor;
    private final CFEventsSubscriber subscriber;
    private final IAction sentCallback;

    private CFSdkUtilLogHandler(SDKLogRequest request, ExecutorService executor, CFEventsSubscriber subscriber, IAction sentCallback) {
        this.request = request;
        this.executor = executor;
        this.subscriber = subscriber;
        this.sentCallback = sentCallback;
    }

    public static CFSdkUtilLogHandler GET(SDKLogRequest request, ExecutorService executor, CFEventsSubscriber subscriber, IAction sentCallback) {
        return new CFSdkUtilLogHandler(request, executor, subscriber, sentCallback);
    }

    public void sendData(String token) {
        send("sdk_log", token);
    }

    public void sendDataWithSessionID(String token) {
        send("sdk_log_session", token);
    }

    /**
     * The token is ignored in this stub, while the SDK sends the log with it.
     */
    private void send(String name, String token) {
        executor.execute(() -> {
            if (subscriber != null) {
                subscriber.receivedEvent(name, request.body);
            }
            sentCallback.onAction(Boolean.TRUE);
        });
    }
}
