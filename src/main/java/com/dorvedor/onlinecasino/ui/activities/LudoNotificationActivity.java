/*
 * Fills the shared list screen with one row per notification.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import com.dorvedor.onlinecasino.R;

import org.json.JSONObject;

/**
 * Screen listing the member's Ludo notifications: GET ludo_notification, reply to trusted.a kind 22.
 */
public class LudoNotificationActivity extends LudoListActivity {
    @Override
    String rowText(int position, JSONObject row) {
        // Three lines per row: title, message, date. A missing field gives a blank line.
        return row.optString("title") + "\n" + row.optString("message") + "\n" + row.optString("date");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Error type 1 is passed to MainErrorListener.
        load(R.string.ludo_notifications, "ludo_notification", 22, 1);
    }
}
