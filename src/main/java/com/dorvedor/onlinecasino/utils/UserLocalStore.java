/*
 * Saves the fields of a CurrentUser under fixed keys in one preferences file, reads them back into
 * a new CurrentUser, and wipes the file on sign-out. Writing and reading share only the key names,
 * so the two methods must stay in step.
 */
package com.dorvedor.onlinecasino.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvedor.onlinecasino.models.CurrentUser;

/**
 * Keeps the signed-in member in the app's private preferences. With no one signed in,
 * getLoggedInUser gives a user whose fields are all empty, which the screens read as signed out.
 */
public class UserLocalStore {
    public static final String SP_NAME = "userDetails";
    private final SharedPreferences userLocalDatabase;

    public UserLocalStore(Context context) {
        userLocalDatabase = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void storeUserData(CurrentUser user) {
        // apply updates the in-memory values at once and writes to disk in the background; all
        // eight keys go in one edit.
        userLocalDatabase.edit()
                .putString("memberid", user.getMemberid())
                .putString("username", user.getUsername())
                .putString("password", user.getPassword())
                .putString("email", user.getEmail())
                .putString("phone", user.getPhone())
                .putString("token", user.getToken())
                .putString("first_name", user.getFirstName())
                .putString("last_name", user.getLastName())
                .apply();
    }

    public CurrentUser getLoggedInUser() {
        // Arguments follow the CurrentUser constructor's order and use the same keys that
        // storeUserData writes.
        return new CurrentUser(get("memberid"), get("username"), get("password"), get("email"),
                get("phone"), get("token"), get("first_name"), get("last_name"));
    }

    public void clearUserData() {
        userLocalDatabase.edit().clear().apply();
    }

    private String get(String key) {
        // A missing key reads as "", and a null is turned into "" too, so no field of the returned
        // user is null.
        String value = userLocalDatabase.getString(key, "");
        return value == null ? "" : value;
    }
}
