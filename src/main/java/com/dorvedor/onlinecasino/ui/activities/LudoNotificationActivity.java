package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen listing the member's Ludo notifications: GET ludo_notification, reply to trusted.a kind 22.
 */
public class LudoNotificationActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public LinearLayout rows;

    /** Shows the rows the server sent, or the empty text. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        findViewById(R.id.ludolistempty).setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            TextView text = new TextView(this);
            text.setPadding(0, 8, 0, 8);
            text.setText(row.optString("title") + "\n" + row.optString("message") + "\n" + row.optString("date"));
            rows.addView(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo_list);
        ((TextView) findViewById(R.id.ludolisttitle)).setText(R.string.ludo_notifications);
        rows = findViewById(R.id.ludolistrows);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AuthenticatedJsonRequest request = new AuthenticatedJsonRequest(getString(R.string.api) + "ludo_notification",
                new androidx.browser.trusted.a(this, 22), new MainErrorListener(1), new UserLocalStore(this));
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
