package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Passes a token result on to the connection's callback, on the connection's executor, so the
 * callback never runs on the thread of the token source.
 */
public final class e implements TokenProvider.GetTokenCompletionListener {
    public final ScheduledExecutorService a;
    public final ConnectionTokenProvider.GetTokenCallback b;

    public e(ScheduledExecutorService executor, ConnectionTokenProvider.GetTokenCallback callback) {
        this.a = executor;
        this.b = callback;
    }

    @Override
    public void onSuccess(String token) {
        a.execute(() -> b.onSuccess(token));
    }

    @Override
    public void onError(String error) {
        a.execute(() -> b.onError(error));
    }
}
