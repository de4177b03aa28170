package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Screen listing the announcements.
 */
public class AnnouncementActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    /** Shows the rows the server sent; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALLannounccement(JSONArray array) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
