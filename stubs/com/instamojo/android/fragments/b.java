// Stand-in for Instamojo Android SDK (not served): com.instamojo.android.fragments.b, the card form's reply task run on the UI thread
// (a = reply, b = the call's callback). The stand-in makes no payment: it only logs the reply.
package com.instamojo.android.fragments;

import android.util.Log;

import retrofit2.Response;

public final class b implements Runnable {
    public Response a;
    public Object b;

    @Override
    public void run() {
        Log.d("Instamojo", "card reply " + (a != null ? a.code() : -1) + ", payment not made");
    }
}
