// Stand-in for PayU analytics SDK (not served): com.payu.payuanalytics.analytics.model.PayUAnalytics; keeps events in memory and logs them, sends nothing.
package com.payu.payuanalytics.analytics.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PayUAnalytics {
    public final List<String> events = new ArrayList<>();

    public void log(String event) {
        synchronized (events) {
            events.add(event);
        }
        Log.d(getClass().getSimpleName(), String.valueOf(event));
    }
}
