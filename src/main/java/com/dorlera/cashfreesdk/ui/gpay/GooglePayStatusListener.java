/*
 * Callback with one method per readiness outcome, ready or not.
 */
package com.dorlera.cashfreesdk.ui.gpay;

/**
 * Result of GooglePayReadinessChecker.checkReadiness.
 */
public interface GooglePayStatusListener {
    void isReady();

    void isNotReady();
}
