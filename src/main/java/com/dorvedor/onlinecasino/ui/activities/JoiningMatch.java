/*
 * Reads the match id and name, the join status, a JSON array of positions, the fee and the
 * member's player name from the intent. It shows the fee line and one name box per position, then
 * queues a dashboard request for the signed-in member. The loading dialog and other public fields
 * are shared with the join request and its listener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Screen where the user enters one player name a picked position (extras MATCH_ID, MATCH_NAME,
 * JOINSTATUS, POSITIONS, ENTRY_FEE, PUBG_ID) and joins the match; the fee comes off the balance.
 */
public class JoiningMatch extends AppCompatActivity {
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog loadingDialog;
    public TextView balanceText;
    public String matchId;
    public String matchName;
    public String memberId;
    public String joinStatus;
    public String position;
    public String team;
    public String pubgId;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        // Example: "10.50" and ".5" give true; "10", "10." and null give false.
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_match);
        resources = LocaleHelper.setLocale(this).getResources();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Intent intent = getIntent();
        matchId = intent.getStringExtra("MATCH_ID");
        matchName = intent.getStringExtra("MATCH_NAME");
        joinStatus = intent.getStringExtra("JOINSTATUS");
        // A member must be stored, because getMemberid is called on the result directly.
        memberId = new UserLocalStore(this).getLoggedInUser().getMemberid();
        balanceText = findViewById(R.id.balanceinjoining);
        ((TextView) findViewById(R.id.matchnameinjoining)).setText(matchName + " - " + resources.getString(R.string.match) + " #" + matchId);
        JSONArray positions;
        try {
            // A missing or malformed extra falls back to an empty array, which gives no name boxes
            // and a count of 0 in the fee line.
            positions = new JSONArray(intent.getStringExtra("POSITIONS"));
        } catch (JSONException | NullPointerException e) {
            positions = new JSONArray();
        }
        ((TextView) findViewById(R.id.feeinjoining)).setText(resources.getString(R.string.entry_fee_total,
                intent.getStringExtra("ENTRY_FEE"), String.valueOf(positions.length())));
        // One name box a position; each box writes its name into its slot of names.
        String[] names = new String[positions.length()];
        LinearLayout players = findViewById(R.id.playernamesll);
        for (int i = 0; i < positions.length(); i++) {
            // A final copy of the index lets the watcher write to its own slot.
            final int slot = i;
            EditText name = new EditText(this);
            name.setHint(resources.getString(R.string.team_position, positions.optJSONObject(i).optString("team"), positions.optJSONObject(i).optString("position")));
            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Names are trimmed. A slot stays null until its box changes.
                    names[slot] = s.toString().trim();
                }
            });
            // The member's own player name fills the first box.
            if (i == 0 && intent.getStringExtra("PUBG_ID") != null) {
                // The watcher is attached before this setText, so the prefilled name also lands in
                // names[0].
                name.setText(intent.getStringExtra("PUBG_ID"));
            }
            players.addView(name);
        }
        // The button receives the live names array, so it sees names typed after this point.
        findViewById(R.id.joinmatchbtn).setOnClickListener(new AdapterClickListener(this, positions, names, 2));
        findViewById(R.id.backfromjoining).setOnClickListener(new JoiningMatchClickListener(this, 0));
        findViewById(R.id.canceljoining).setOnClickListener(new JoiningMatchClickListener(this, 1));
        requestQueue = Volley.newRequestQueue(this);
        // The dashboard for this member is fetched with the shared GET request; error kind 27 is
        // passed to MainErrorListener.
        requestQueue.add(new GameJsonRequest(this, resources.getString(R.string.api) + "dashboard/" + memberId,
                new androidx.browser.trusted.a(this, 17), new MainErrorListener(27)));
    }
}
