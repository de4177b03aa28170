/*
 * Confirmation screen shown after joining a match. onCreate initializes analytics before recording
 * the screen view and builds a localized Resources through LocaleHelper. It then fills the title
 * and a match line from the MATCH_ID and MATCH_NAME extras. Pressing back opens
 * SelectedGameActivity instead of finishing.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.ui.hidden.checkout.dialog.ScreenButtonClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SuccessJoinActivity extends AppCompatActivity {
    public TextView titleView;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_success_join);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(SuccessJoinActivity.this);
        // Strings come from this context's resources, not the activity's own, so they follow the
        // locale LocaleHelper applies.
        Context context = LocaleHelper.setLocale(SuccessJoinActivity.this);
        resources = context.getResources();

        titleView =  findViewById(R.id.joinedsuccesfullytitleid);
        TextView matchnameView =findViewById(R.id.successjoinmatchnameid);
        Button button =findViewById(R.id.joinsuccesshome);

        Intent intent=getIntent();
         String matchId = intent.getStringExtra("MATCH_ID");
         String matchName = intent.getStringExtra("MATCH_NAME");

        // Set text for each TextView
        titleView.setText(resources.getString(R.string.you_have_joined_successfully));
        // With name "Duel", id "42" and the match string "Match", this reads "Duel - Match #42"; a
        // missing extra shows as "null".
        matchnameView.setText(matchName+" - "+resources.getString(R.string.match) +" #"+matchId);

        button.setOnClickListener(new ScreenButtonClickListener(this, 28));
    }




    /**
     * Starts SelectedGameActivity without calling super, so this screen stays on the back stack
     * beneath it.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(), SelectedGameActivity.class);
        startActivity(intent);

    }

}
