package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen with the earn, play and profile tabs.
 */
public class HomeActivity extends AppCompatActivity {
    public static final int initMarker = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
