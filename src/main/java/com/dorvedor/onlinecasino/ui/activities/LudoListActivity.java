package com.dorvedor.onlinecasino.ui.activities;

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
 * A Ludo screen of text rows (layout activity_ludo_list) filled from one authenticated GET.
 */
abstract class LudoListActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public LinearLayout rows;

    /** The text of the row at position (from 0). */
    abstract String rowText(int position, JSONObject row);

    /** Shows the rows the server sent, or the empty text. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        findViewById(R.id.ludolistempty).setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            TextView text = new TextView(this);
            text.setPadding(0, 8, 0, 8);
            text.setText(rowText(i, row));
            rows.addView(text);
        }
    }

    /** From onCreate: GET endpoint, reply to trusted.a of replyKind, errors to MainErrorListener(errorType). */
    void load(int title, String endpoint, int replyKind, int errorType) {
        setContentView(R.layout.activity_ludo_list);
        ((TextView) findViewById(R.id.ludolisttitle)).setText(title);
        rows = findViewById(R.id.ludolistrows);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AuthenticatedJsonRequest request = new AuthenticatedJsonRequest(getString(R.string.api) + endpoint,
                new androidx.browser.trusted.a(this, replyKind), new MainErrorListener(errorType), new UserLocalStore(this));
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
