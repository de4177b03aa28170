// Stand-in for PayU analytics SDK (not served): com.payu.payuanalytics.analytics.model.AnalyticsType.
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_ANALYTICS, PAYU_DEVICE_ANALYTICS
}
