/*
 * Shows a portrait language picker. On creation it records a screen view, reads strings through
 * the context that LocaleHelper returns, and shows a loading dialog. It then posts an uncached
 * request to the API's all_language endpoint, with response and error listeners built from this
 * activity or fixed numbers. The radio group and the continue button each get listeners built with
 * this activity. languageList starts empty and languageCode starts as the empty string, and
 * onCreate sets neither.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedLanguageActivity extends AppCompatActivity {
    public Context context;
    public RequestQueue requestQueue;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public RadioGroup languageGroup;
    public Button continueBtn;
    public final JSONArray languageList = new JSONArray();
    public String languageCode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_selected_language);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        AnalyticsUtil.initialize(firebaseAnalytics);
        AnalyticsUtil.recordScreenView(this);
        // Resources come from the returned context, not from the activity itself, so the api
        // string and later lookups follow the locale that LocaleHelper applies.
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        loadingDialog = new LoadingDialog(SelectedLanguageActivity.this);
        // The dialog is shown before the request is queued, so it is already visible when any
        // response or error arrives.
        loadingDialog.show();
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // The endpoint name is appended directly, so the api string must end with its own
        // separator. For example, a base ending in "/api/" gives ".../api/all_language".
        String language_url = resources.getString(R.string.api)+"all_language";
        new UserLocalStore(getApplicationContext());
        Request<JSONObject> jsonObjectRequest = new AllLanguagesJsonRequest(SelectedLanguageActivity.this, language_url,
                new MultiCallbackListener(this, 2), new ErrorResponseListener(26));
        // With caching off, Volley skips its cache, so each onCreate fetches a fresh language
        // list.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);

        continueBtn = findViewById(R.id.btncontinue);
        languageGroup = findViewById(R.id.langll);


        languageGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 2));

        continueBtn.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.ScreenButtonClickListener(this, 24));
    }
}
