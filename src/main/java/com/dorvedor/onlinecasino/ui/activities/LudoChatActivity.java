package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chat screen of a Ludo challenge.
 */
public class LudoChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
