package com.dorvedor.onlinecasino.ui.fragments;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation of a message broadcast that the system refused to a background service: it
 * answers 403, the result code that tells the caller to fall back to binding the service.
 */
public final class ResultContinuation implements Continuation<Integer, Integer> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Integer> task) {
        // Every call answers 403, whatever the task's outcome or the kind.
        return 403;
    }
}
