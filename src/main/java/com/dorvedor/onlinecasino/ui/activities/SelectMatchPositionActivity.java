/*
 * Fetches the match's taken positions for the logged-in member and lays out one check box per slot
 * once JSON_PARSE_DATA_AFTER_WEBCALL is called with the reply. Boxes for taken slots are ticked
 * and disabled; the rest stay open. On join, the boxes the user ticked become a JSON array of team
 * and position pairs, handed with the match details to JoiningMatch.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.ApiResponseHandler;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user picks team positions before joining a match (extras MATCH_ID,
 * MATCH_NAME, TYPE, TOTAL, JOINSTATUS, GAME_NAME); taken positions cannot be picked.
 */
public class SelectMatchPositionActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog progressDialog;
    public TextView matchNameText;
    // The positions picked, as JSON text, handed to the joining screen.
    public String selectedPosition = "[]";
    public LinearLayout positionsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_match_position);
        context = LocaleHelper.setLocale(this);
        // The loading dialog stays up until JSON_PARSE_DATA_AFTER_WEBCALL dismisses it.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        Intent intent = getIntent();
        String matchId = intent.getStringExtra("MATCH_ID");
        matchNameText = findViewById(R.id.matchnameinposition);
        matchNameText.setText(intent.getStringExtra("MATCH_NAME"));
        positionsLayout = findViewById(R.id.positionll);
        findViewById(R.id.backfromselectposition).setOnClickListener(v -> finish());
        String url = context.getResources().getString(R.string.api) + "single_match_position/" + matchId + "/"
                + new UserLocalStore(this).getLoggedInUser().getMemberid();
        // The handler receives the match id and the TYPE and JOINSTATUS extras along with this
        // screen.
        LocalizedTokenRequest request = new LocalizedTokenRequest(this, url,
                new ApiResponseHandler(0, this, matchId, intent.getStringExtra("TYPE"), intent.getStringExtra("JOINSTATUS")),
                new RequestErrorListener(24), new UserLocalStore(this));
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Shows one box a position of the match (TOTAL of them, in teams of 1, 2 or 4 by type), the
     * taken ones (result) ticked and disabled; join opens the joining screen with those picked.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(String matchType, JSONArray result, String matchId, String entryFee,
                                              String joinStatus, String selectedPosition, String pubgId) {
        progressDialog.dismiss();
        // Any type other than Squad or Duo, including a missing one, gives teams of one.
        int teamSize = TextUtils.equals(matchType, "Squad") ? 4 : TextUtils.equals(matchType, "Duo") ? 2 : 1;
        String total = getIntent().getStringExtra("TOTAL");
        // A missing or empty TOTAL yields no boxes; text that is not a whole number makes parseInt
        // throw.
        int count = TextUtils.isEmpty(total) ? 0 : Integer.parseInt(total);
        JSONArray all = new JSONArray();
        // Cleared first so a repeated call does not stack a second set of boxes.
        positionsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Slots are numbered from one. For Duo (team size 2) and i = 5: team is 5 / 2 + 1 = 3
            // and position is 5 % 2 + 1 = 2.
            String team = String.valueOf(i / teamSize + 1);
            String position = String.valueOf(i % teamSize + 1);
            CheckBox box = new CheckBox(this);
            box.setText(context.getResources().getString(R.string.team_position, team, position));
            for (int j = 0; j < result.length(); j++) {
                JSONObject taken = result.optJSONObject(j);
                // The match is by string equality, so the reply's team and position must read
                // exactly like these numbers, such as "3" and "2".
                if (team.equals(taken.optString("team")) && position.equals(taken.optString("position"))) {
                    box.setText(box.getText() + " - " + taken.optString("pubg_id"));
                    box.setChecked(true);
                    box.setEnabled(false);
                }
            }
            positionsLayout.addView(box);
            try {
                // Entry i of all pairs with child i of the layout, since both are added in the
                // same loop; the join click relies on this.
                all.put(new JSONObject().put("team", team).put("position", position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Button join = findViewById(R.id.joinpositionbtn);
        // The entry fee is appended in brackets after the join label.
        join.setText(context.getResources().getString(R.string.join_now) + " (" + entryFee + ")");
        join.setOnClickListener(v -> {
            JSONArray picked = new JSONArray();
            for (int i = 0; i < positionsLayout.getChildCount(); i++) {
                CheckBox box = (CheckBox) positionsLayout.getChildAt(i);
                // Taken boxes are disabled, so only slots the user ticked now are picked.
                if (box.isEnabled() && box.isChecked()) {
                    picked.put(all.optJSONObject(i));
                }
            }
            // With nothing picked, a toast asks for a position and no screen opens.
            if (picked.length() == 0) {
                Toast.makeText(this, context.getResources().getString(R.string.please_select_position), Toast.LENGTH_SHORT).show();
                return;
            }
            this.selectedPosition = picked.toString();
            startActivity(new Intent(this, JoiningMatch.class).putExtra("MATCH_ID", matchId)
                    .putExtra("MATCH_NAME", matchNameText.getText().toString()).putExtra("JOINSTATUS", joinStatus)
                    .putExtra("POSITIONS", this.selectedPosition).putExtra("ENTRY_FEE", entryFee).putExtra("PUBG_ID", pubgId));
        });
    }
}
