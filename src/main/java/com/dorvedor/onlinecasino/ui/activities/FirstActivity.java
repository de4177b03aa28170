package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Splash screen: checks the saved user and the app version, then opens the next screen.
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
    }
}
