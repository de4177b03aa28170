// Stand-in for Firebase Messaging EnhancedIntentService (not served): a service whose finished
// intents are completed by a(Intent).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class EnhancedIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The work for the intent is done: its wakeful marker is dropped and the service stops. */
    public void a(Intent intent) {
        if (intent != null) {
            v.a(intent);
        }
        stopSelf();
    }
}
