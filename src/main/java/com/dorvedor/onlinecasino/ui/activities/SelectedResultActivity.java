package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;

/**
 * Screen with the result of one finished match.
 */
public class SelectedResultActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public Context context;

    /** Shows the result rows of the match; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray results) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
