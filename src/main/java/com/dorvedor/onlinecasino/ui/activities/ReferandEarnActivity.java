package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Refer-and-earn screen with the referral text to share.
 */
public class ReferandEarnActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserLocalStore userLocalStore;
    public Context context;
    public LoadingDialog progressDialog;
    public TextView description;
    public String shareDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
