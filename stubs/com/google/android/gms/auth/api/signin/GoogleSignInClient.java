// Stand-in for Google Sign-In GoogleSignInClient (not served): signs in with the Google account
// that the device holds (AccountManager, type "com.google", its user data "id", "given_name" and
// "family_name"); with none, sign-in fails. Signing out always succeeds.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    public GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length == 0) {
            return Tasks.forException(new IllegalStateException("No Google account on this device"));
        }
        Account account = accounts[0];
        return Tasks.forResult(new GoogleSignInAccount(manager.getUserData(account, "id"), account.name,
                manager.getUserData(account, "given_name"), manager.getUserData(account, "family_name")));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
