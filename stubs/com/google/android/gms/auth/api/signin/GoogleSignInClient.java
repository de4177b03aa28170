// Stand-in for Google Sign-In GoogleSignInClient (not served): no Google account is ever signed
// in here, so signing out always succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public GoogleSignInClient(Context context) {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
