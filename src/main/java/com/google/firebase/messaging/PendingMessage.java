package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A message intent waiting to be handled by the bound messaging service; completion is set when the
 * service is done with it (or when it times out).
 */
public final class PendingMessage {
    public final Intent intent;
    /**
     * Completes only once: a second setResult throws IllegalStateException, while trySetResult
     * returns false instead.
     */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public PendingMessage(Intent intent) {
        this.intent = intent;
    }
}
