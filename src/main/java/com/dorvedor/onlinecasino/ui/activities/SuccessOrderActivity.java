/*
 * Confirmation screen shown after an order is placed. It records the screen view, loads a
 * localized Resources through LocaleHelper, sets the title from it and wires the home button.
 * Pressing back opens HomeActivity instead of finishing.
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

public class SuccessOrderActivity extends AppCompatActivity {
    public Resources resources;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_success_order);
        // The helper receives the Firebase instance before the screen view is reported through it.
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(SuccessOrderActivity.this);
        Context context = LocaleHelper.setLocale(SuccessOrderActivity.this);
        // The title text below comes from these resources so it matches the language LocaleHelper
        // applies.
        resources = context.getResources();

        Button button =findViewById(R.id.ordersuccesshome);

        TextView titleView =findViewById(R.id.ordersucessfulytitleid);
        // Sets the title, then gives the button a ScreenButtonClickListener built with this
        // activity and 29.
        titleView.setText(resources.getString(R.string.order_placed_successfully)); button.setOnClickListener(new ScreenButtonClickListener(this, 29));

    }


    /**
     * Skipping super leaves this activity on the back stack under HomeActivity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
    }

}
