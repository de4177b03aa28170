// Stand-in for Instamojo Android SDK (not served): com.instamojo.android.fragments.c, the card form's failure task run on the UI thread
// (a = error, b = the call's callback). Logs the error; the payment is not made.
package com.instamojo.android.fragments;

import android.util.Log;

public final class c implements Runnable {
    public Throwable a;
    public Object b;

    @Override
    public void run() {
        Log.d("Instamojo", "card request failed, payment not made", a);
    }
}
