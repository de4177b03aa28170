// Stand-in for Firebase Realtime Database (not served): the token source of a connection.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    void getToken(boolean forceRefresh, GetTokenCallback callback);

    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
