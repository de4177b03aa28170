/*
 * Runs a withdrawal with two requests that share one queue and one UserLocalStore. onCreate
 * fetches the offered methods, and the kind-0 reply listener stores them in withdrawMethods and
 * calls JSON_PARSE_DATA_AFTER_WEBCALL to build a radio button for each. The submit button calls
 * withdraw, whose reply is handled by the same listener class with kind 1: it shows the server
 * message and, on success, opens the wallet and finishes this screen. In between, a checked-change
 * listener on the method group and text watchers on the two fields, which are also given the
 * submit button, are attached before any data arrives.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user withdraws winnings by one of the methods the server offers.
 */
public class WithdrawMoneyActivity extends AppCompatActivity {
    public static final int initMarker = 0;
    public Context localizedContext;
    /**
     * Localized resources taken from localizedContext; every label and both request URLs read
     * them.
     */
    public Resources resources;
    /**
     * Set by the kind-0 reply listener before it calls the list builder.
     */
    public JSONArray withdrawMethods;
    public RadioButton withdrawMethodButton;
    /**
     * Sent as withdraw_method by withdraw. This class never assigns it, and if it is still null,
     * JSONObject.put leaves the key out of the body.
     */
    public String withdrawMethod;
    public String withdrawMethodField;
    public String currencySymbol;
    public int currencyPoint;
    public EditText amountEditText;
    public EditText withdrawFieldEditText;
    public TextInputLayout withdrawFieldLayout;
    public TextView youWillGetText;
    public TextView withdrawToText;
    public RadioGroup withdrawMethodGroup;
    /**
     * Built once in onCreate and reused by withdraw, so withdraw depends on onCreate having run.
     */
    public RequestQueue requestQueue;
    public UserLocalStore userLocalStore;

    /** Lists the withdraw methods the server offers, one radio button each; the first is chosen. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray methods) {
        // Clearing first makes a second reply replace the buttons instead of adding to them.
        withdrawMethodGroup.removeAllViews();
        for (int i = 0; i < methods.length(); i++) {
            try {
                JSONObject method = methods.getJSONObject(i);
                RadioButton button = new RadioButton(this);
                // Each button gets a generated id that is unique, so check() and the group's
                // checked-change events can tell the buttons apart.
                button.setId(View.generateViewId());
                button.setText(method.getString("withdraw_method"));
                withdrawMethodGroup.addView(button);
                if (i == 0) {
                    // Checking the first button fires the group's checked-change listener, which
                    // was attached in onCreate before the request went out. If the first entry
                    // fails to parse, no button is checked.
                    withdrawMethodGroup.check(button.getId());
                }
            } catch (JSONException e) {
                // A malformed entry is skipped and the loop goes on with the next one.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        localizedContext = LocaleHelper.setLocale(this);
        resources = localizedContext.getResources();
        userLocalStore = new UserLocalStore(getApplicationContext());

        ((TextView) findViewById(R.id.withdrawtitleid)).setText(resources.getString(R.string.layout_withdraw));
        ImageView back = findViewById(R.id.backfromwithdraw);
        // Back arrow uses the shared navigation listener with kind 6.
        back.setOnClickListener(new NavigationClickListener(this, 6));

        withdrawMethodGroup = findViewById(R.id.withdrawmethodgroup);
        amountEditText = findViewById(R.id.withdrawamount);
        amountEditText.setHint(resources.getString(R.string.withdraw_amount));
        youWillGetText = findViewById(R.id.youwillget);
        withdrawToText = findViewById(R.id.withdrawto);
        withdrawFieldLayout = findViewById(R.id.withdrawfieldlayout);
        withdrawFieldEditText = findViewById(R.id.withdrawfield);
        Button submit = findViewById(R.id.withdrawsubmit);
        submit.setText(resources.getString(R.string.layout_withdraw));

        // All three listeners are attached before the methods request is queued, so the first
        // automatic check and any typing reach them.
        withdrawMethodGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 3));
        amountEditText.addTextChangedListener(new AmountConversionWatcher(this, submit));
        withdrawFieldEditText.addTextChangedListener(new MobileNumberWatcher(this, submit));
        submit.setOnClickListener(view -> withdraw());

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The URL is the API base plus withdraw_method. Error listener kind 27 is shared with the
        // withdraw request.
        WithdrawHeadersRequest request = new WithdrawHeadersRequest(this, resources.getString(R.string.api) + "withdraw_method",
                new WithdrawResponseListener(this, 0), new ActivityErrorLogListener(27), userLocalStore);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Sends the withdraw request: amount in coins, the chosen method and its account. */
    public void withdraw() {
        JSONObject body = new JSONObject();
        try {
            // The amount is sent as trimmed text, e.g. " 250 " becomes "250", and an empty field
            // sends "".
            body.put("amount", amountEditText.getText().toString().trim());
            body.put("withdraw_method", withdrawMethod);
            // The account entered for the chosen method goes under the key pyatmnumber.
            body.put("pyatmnumber", withdrawFieldEditText.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes to the withdraw path along with the UserLocalStore, and its reply goes to
        // the kind-1 listener.
        BearerJsonRequest request = new BearerJsonRequest(this, resources.getString(R.string.api) + "withdraw", body,
                new WithdrawResponseListener(this, 1), new ActivityErrorLogListener(27), userLocalStore);
        request.setShouldCache(false);
        requestQueue.add(request);
    }
}
