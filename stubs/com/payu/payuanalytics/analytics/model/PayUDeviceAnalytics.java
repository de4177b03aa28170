// Stand-in for PayU analytics SDK (not served): com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics; keeps device events in memory, sends nothing.
package com.payu.payuanalytics.analytics.model;

public class PayUDeviceAnalytics extends PayUAnalytics {
}
