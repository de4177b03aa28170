/*
 * A String-to-String HashMap type that carries analytics event properties to
 * AnalyticsUtil.addEvent.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import java.util.HashMap;

public final class AnalyticsMap extends HashMap<String, String> {
}
