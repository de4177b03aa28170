package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A message intent waiting to be handled by the bound messaging service; b completes when the
 * service is done with it (or when it times out).
 */
public final class x {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public x(Intent intent) {
        this.a = intent;
    }
}
