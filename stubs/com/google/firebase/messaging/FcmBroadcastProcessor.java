// Stand-in for Firebase Messaging FcmBroadcastProcessor (not served): no messaging service runs
// here, so an incoming message is acknowledged as handled (result -1) at once.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    public static Task<Integer> a(Context context, Intent intent) {
        Log.d("FirebaseMessaging", "Message intent " + intent.getAction());
        return Tasks.forResult(-1);
    }
}
