// Stand-in for PayU analytics SDK (not served): com.payu.payuanalytics.analytics.factory.AnalyticsFactory, one logger of each type per process.
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

public class AnalyticsFactory {
    private static PayUAnalytics analytics;
    private static PayUDeviceAnalytics deviceAnalytics;

    public AnalyticsFactory(Context context) {
    }

    public Object getAnalyticsClass(AnalyticsType type) {
        synchronized (AnalyticsFactory.class) {
            if (type == AnalyticsType.PAYU_DEVICE_ANALYTICS) {
                if (deviceAnalytics == null)
                    deviceAnalytics = new PayUDeviceAnalytics();
                return deviceAnalytics;
            }
            if (analytics == null)
                analytics = new PayUAnalytics();
            return analytics;
        }
    }
}
