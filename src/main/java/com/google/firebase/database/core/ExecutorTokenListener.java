package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Passes a token result on to the connection's callback, on the connection's executor, so the
 * callback never runs on the thread of the token source.
 */
public final class ExecutorTokenListener implements TokenProvider.GetTokenCompletionListener {
    public final ScheduledExecutorService executor;
    public final ConnectionTokenProvider.GetTokenCallback callback;

    public ExecutorTokenListener(ScheduledExecutorService executor, ConnectionTokenProvider.GetTokenCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        // Queued on the executor, so the callback runs there. An executor that has been shut down
        // rejects the task with RejectedExecutionException.
        executor.execute(() -> callback.onSuccess(token));
    }

    @Override
    public void onError(String error) {
        // Errors take the same path, so success and error both reach the callback on the same
        // executor.
        executor.execute(() -> callback.onError(error));
    }
}
