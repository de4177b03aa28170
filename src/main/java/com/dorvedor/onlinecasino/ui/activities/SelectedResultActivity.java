package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Screen with the result of one finished match.
 */
public class SelectedResultActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
