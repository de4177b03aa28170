package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Screen with the how-to-play videos.
 */
public class HowtoActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;

    /** Shows the how-to videos; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
    }

    /** Chrome client of the video web view. */
    public class MyCrome extends WebChromeClient {
        public MyCrome() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
