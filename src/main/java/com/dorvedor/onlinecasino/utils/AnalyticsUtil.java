/*
 * Holds one FirebaseAnalytics instance in a static field and logs a screen_view event for each
 * call.
 */
package com.dorvedor.onlinecasino.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports each screen the user opens to analytics, once initialize has been given an instance. */
public final class AnalyticsUtil {
    private static FirebaseAnalytics analytics;

    private AnalyticsUtil() {
    }

    public static void initialize(FirebaseAnalytics firebaseAnalytics) {
        analytics = firebaseAnalytics;
    }

    public static void recordScreenView(Activity activity) {
        // Before initialize, or after initialize(null), calls are dropped silently.
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // For an activity class com.x.MainActivity this logs screen_name MainActivity and
        // screen_class com.x.MainActivity.
        bundle.putString("screen_name", activity.getClass().getSimpleName());
        bundle.putString("screen_class", activity.getClass().getName());
        analytics.logEvent("screen_view", bundle);
    }
}
