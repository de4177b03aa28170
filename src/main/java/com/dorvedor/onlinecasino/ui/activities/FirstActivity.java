package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;


/**
 * Splash screen: checks the saved user and the app version, keeps the app's settings, then opens the next screen.
 */
public class FirstActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public CurrentUser currentUser;
    public Context context;
    public Resources resources;
    public String loginStatus;
    public String forceUpdate;
    public String memberStatus;

    /** A forced update closes the splash, so leaving the update screen does not lead back into the app. */
    public static void handleForceUpdate(FirstActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        userLocalStore = new UserLocalStore(getApplicationContext());
        currentUser = userLocalStore.getLoggedInUser();
        // a saved member who holds a token has logged in
        loginStatus = currentUser.getToken().isEmpty() ? "0" : "1";
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // Without a token there is no member to check, so the version check runs at once.
        if (currentUser.getToken().isEmpty()) {
            checkVersion(queue);
            return;
        }
        // The version is checked once the member check is answered, unless that closed the app.
        FirstActivityJsonRequest memberRequest = new FirstActivityJsonRequest(this, resources.getString(R.string.api) + "member_status",
                new androidx.browser.trusted.a(this, 15), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
        memberRequest.setShouldCache(false);
        // Fires for every request this queue finishes, whether it succeeded or failed; the equals
        // check keeps it to the member call.
        queue.addRequestFinishedListener(request -> {
            if (memberRequest.equals(request) && !isFinishing()) {
                checkVersion(queue);
            }
        });
        queue.add(memberRequest);
    }

    /** A newer version asks to update (a forced one offers only exit besides); otherwise the splash routes on. */
    private void checkVersion(RequestQueue queue) {
        // One callback serves all dialog buttons and the plain route.
        FirstActivityCallback callback = new FirstActivityCallback(this);
        // A failed version call routes on as if no update existed.
        JsonObjectRequest versionRequest = new JsonObjectRequest(resources.getString(R.string.api) + "version/android", null, reply -> {
            String version = reply.optString("version");
            forceUpdate = reply.optString("force_update");
            // the app's settings come with the version: "otp" (phone change by code), "baner" (wallet banner ad)
            getSharedPreferences("SMINFO", MODE_PRIVATE).edit().putString("otp", reply.optString("otp", "no"))
                    .putString("baner", reply.optString("baner", "no")).apply();
            // An empty version, such as a missing key, is treated like the current one, so the
            // splash routes on.
            if (version.isEmpty() || TextUtils.equals(version, resources.getString(R.string.app_version))) {
                route(callback);
                return;
            }
            // Only the exact string "Yes" forces; "yes" or "1" does not.
            boolean forced = TextUtils.equals(forceUpdate, "Yes");
            // Not cancelable, so the user has to press one of the buttons.
            new AlertDialog.Builder(this).setTitle(resources.getString(R.string.update_available)).setMessage(version)
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.update), new FirstActivityDialogClickListener(callback, 1))
                    .setNegativeButton(resources.getString(forced ? R.string.exit : R.string.later),
                            new FirstActivityDialogClickListener(callback, forced ? 2 : 0))
                    .show();
        }, error -> route(callback));
        versionRequest.setShouldCache(false);
        queue.add(versionRequest);
    }

    /** Opens the next screen and closes the splash, so back does not lead to it again. */
    private void route(FirstActivityCallback callback) {
        // Code 0 is the same choice the Later button makes; no dialog is passed.
        new FirstActivityDialogClickListener(callback, 0).onClick(null, 0);
        finish();
    }
}
