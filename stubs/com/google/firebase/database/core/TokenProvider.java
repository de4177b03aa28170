// Stand-in for Firebase Realtime Database (not served): a source of auth tokens.
package com.google.firebase.database.core;

public interface TokenProvider {
    void getToken(boolean forceRefresh, GetTokenCompletionListener listener);

    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }
}
