/*
 * Collects analytics events for one order and turns them into a JSON string. addEvent appends each
 * event type with a timestamp taken at the call. toString later emits appId, orderId, sdkVersion
 * and the events array in the order the events were added.
 */
package com.dorlera.cashfreesdk.analytics.model;

import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.dorlera.cashfreesdk.utils.PaymentConstants;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsPayload extends BaseAnalyticsPayload {

    public final ArrayList<AnalyticsEvent> events = new ArrayList<>();

    public AnalyticsPayload(String appId, String sdkVersion, String orderId) {
        super(appId, sdkVersion, orderId);
    }

    /**
     * The timestamp uses the pattern dd-MM-yyyy HH:mm:ss in the default time zone, so two events
     * added within the same second get equal stamps.
     */
    public void addEvent(PaymentConstants.AnalyticsEventType analyticsEvent){
        events.add(new AnalyticsEvent(analyticsEvent.toString(), DateFormat.format("dd-MM-yyyy HH:mm:ss", Calendar.getInstance().getTimeInMillis()).toString()));
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject analyticsPayloadJsonObject = new JSONObject();
        try{
            analyticsPayloadJsonObject.put("appId", appId);
            analyticsPayloadJsonObject.put("orderId", orderId);
            analyticsPayloadJsonObject.put("sdkVersion", sdkVersion);
            JSONArray eventsJsonArray = new JSONArray();
            for(AnalyticsEvent analyticsEvent : events){
                // Each event's toString must be JSON object text; if one fails to parse, the catch
                // below runs before events is put, so the returned string holds the header keys
                // but no events key.
                JSONObject eventJsonObject = new JSONObject(analyticsEvent.toString());
                eventsJsonArray.put(eventJsonObject);
            }
            analyticsPayloadJsonObject.put("events", eventsJsonArray);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return analyticsPayloadJsonObject.toString();
    }
}
