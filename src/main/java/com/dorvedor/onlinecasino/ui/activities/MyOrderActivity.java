package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Screen listing the user's store orders.
 */
public class MyOrderActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;

    /** Shows the user's orders; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
