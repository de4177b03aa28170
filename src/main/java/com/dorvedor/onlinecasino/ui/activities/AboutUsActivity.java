package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Screen showing the "about us" text the server holds.
 */
public class AboutUsActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    public View noDataLayout;
    public View aboutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
