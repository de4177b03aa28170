// Stand-in for Google Play services SmsRetrieverClient (not served): listening starts at once;
// no SMS is ever read, so a matching broadcast only comes from whoever sends one.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        Log.i("SmsRetriever", "Waiting for an SMS" + (senderPhoneNumber == null ? "" : " from " + senderPhoneNumber));
        // Succeeds at once and never reads an SMS, unlike Play services, which waits for a
        // matching SMS and then broadcasts it.
        return Tasks.forResult(null);
    }
}
