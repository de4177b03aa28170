package com.dorlera.cashfreesdk.analytics.model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One timed event; toString gives the JSON object text AnalyticsPayload puts in its events array.
 */
public class AnalyticsEvent {
    public final String name;
    public final String time;

    public AnalyticsEvent(String name, String time) {
        this.name = name;
        this.time = time;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject event = new JSONObject();
        // With String keys, JSONObject.put removes the key for a null value, so a null name or
        // time leaves that key out.
        try {
            event.put("name", name);
            event.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event.toString();
    }
}
