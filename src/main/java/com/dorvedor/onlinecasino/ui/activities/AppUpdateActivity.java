package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen offering the newest app version and showing its download progress.
 */
public class AppUpdateActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public String version;
    public String latestVersion;
    public String url;
    public String updateUrl;
    public TextView descriptionText;
    public TextView descriptionView;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
