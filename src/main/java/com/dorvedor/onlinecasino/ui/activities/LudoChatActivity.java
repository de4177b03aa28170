/*
 * Loads and sends the chat messages of one Ludo challenge. onCreate reads the challenge id,
 * subscribes to a topic built from it, then posts ludo_chat_messages and adds a row for each entry
 * of the reply's "messages" array. send posts the trimmed text, the member id and the device's
 * messaging token to ludo_chat_send; only when that succeeds does it add the row locally and clear
 * the input. Both calls go through ChatRequest.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen of a Ludo challenge (extras challenge_id, auto_id). The screen listens on the
 * challenge's messaging topic; a sent message is stored and pushed to the other player by the
 * server, which answers like the messaging service (success / failure). A failed push comes back
 * as an error, and trusted.a's error branch shows its failure text.
 */
public class LudoChatActivity extends AppCompatActivity {
    /**
     * Provides the member id for sends, the token for the Bearer header and the first and last
     * name shown on the member's own rows.
     */
    public CurrentUser user;
    /**
     * Taken from the intent extra; used for the topic name and as ludo_challenge_id in both
     * request bodies.
     */
    public String challengeId;
    /**
     * Rows are plain TextViews added in the order they arrive, history first and then each
     * accepted send; nothing is ever removed.
     */
    public LinearLayout messageList;
    public EditText messageInput;
    public RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo_chat);
        user = new UserLocalStore(this).getLoggedInUser();
        challengeId = getIntent().getStringExtra("challenge_id");
        ((TextView) findViewById(R.id.ludochattitle)).setText(getString(R.string.ludo_chat) + " " + getIntent().getStringExtra("auto_id"));
        messageList = findViewById(R.id.ludochatlist);
        messageInput = findViewById(R.id.ludochatmessage);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The topic is "ludo_chat_" followed by the challenge id; for example, id 42 gives
        // "ludo_chat_42".
        FirebaseMessaging.getInstance().subscribeToTopic("ludo_chat_" + challengeId);
        JSONObject body = new JSONObject(map("ludo_challenge_id", challengeId));
        requestQueue.add(new ChatRequest(this, "ludo_chat_messages", body, reply -> {
            JSONArray messages = reply.optJSONArray("messages");
            // messages is null-checked on each pass, so a reply without the array shows no rows.
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject m = messages.optJSONObject(i);
                show(m.optString("name"), m.optString("message"));
            }
        }));
        findViewById(R.id.ludochatsend).setOnClickListener(v -> send());
    }

    private void send() {
        // The text is trimmed; empty or all-space input sets an error and nothing is sent.
        String text = messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            messageInput.setError(getString(R.string.ludo_enter_message));
            return;
        }
        HashMap<String, String> params = map("ludo_challenge_id", challengeId);
        params.put("member_id", user.getMemberid());
        params.put("message", text);
        params.put("token", FirebaseMessaging.getInstance().getToken().getResult());
        requestQueue.add(new ChatRequest(this, "ludo_chat_send", new JSONObject(params), reply -> {
            // The row appears only after the server accepts the message. The name is trimmed, so a
            // missing last name leaves no trailing space. The lambda captured text, so clearing
            // the input does not change what is shown.
            show((user.getFirstName() + " " + user.getLastName()).trim(), text);
            messageInput.setText("");
        }));
    }

    private void show(String name, String message) {
        TextView row = new TextView(this);
        row.setText(name + ": " + message);
        messageList.addView(row);
    }

    /**
     * Returns a mutable map so callers can add more keys, as send does.
     */
    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** POST with the member's Bearer token; a reply whose "failure" is set is turned into an error. */
    static final class ChatRequest extends JsonObjectRequest {
        /**
         * Captured once when the request is built, so a later change to the stored member does not
         * affect a request already queued.
         */
        private final String token;

        ChatRequest(LudoChatActivity activity, String path, JSONObject body, Response.Listener<JSONObject> listener) {
            // Always a POST to the api base string plus path; errors go to trusted.a created with
            // kind 0.
            super(Method.POST, activity.getString(R.string.api) + path, body, listener, new androidx.browser.trusted.a(activity, 0));
            token = activity.user.getToken();
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            headers.put("Content-Type", "application/json");
            return headers;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            // Volley's JSON parsing runs first, and only a successful parse is inspected further.
            // optString("failure", "0") treats a missing key as "0". The number 0 also reads as
            // "0", so {"failure":0} passes, while {"failure":1} becomes a VolleyError carrying the
            // raw response and goes to the error listener.
            Response<JSONObject> parsed = super.parseNetworkResponse(response);
            if (parsed.isSuccess() && !TextUtils.equals(parsed.result.optString("failure", "0"), "0")) {
                return Response.error(new VolleyError(response));
            }
            return parsed;
        }
    }
}
