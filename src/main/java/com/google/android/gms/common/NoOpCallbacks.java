package com.google.android.gms.common;

import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Callbacks whose result needs no action, picked by kind: 8 the wallet screen's showcase
 * dismiss listener, 11 the error listener of the payment SDK's event log upload.
 */
public final class NoOpCallbacks implements DismissListener, ApiErrorListener {
    /**
     * Only stored; no method here reads it, so every kind does nothing.
     */
    public final int kind;

    public NoOpCallbacks(int kind) {
        this.kind = kind;
    }

    /** A shown or skipped showcase needs nothing more. */
    @Override
    public void onDismiss(String id) {
    }

    @Override
    public void onSkipped(String id) {
    }

    /** A failed event log upload is dropped: the log is best effort. */
    @Override
    public void onResult(String error) {
    }
}
