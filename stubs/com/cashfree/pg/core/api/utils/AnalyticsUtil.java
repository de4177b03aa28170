// Stand-in for the Cashfree PG SDK (not served): AnalyticsUtil, the SDK's user-event log (logged only).
package com.cashfree.pg.core.api.utils;

import android.util.Log;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

public final class AnalyticsUtil {
    public static void addEvent(UserEvents event, Map params) {
        Log.d("CFAnalytics", event.name() + " " + params);
    }
}
