/*
 * Lets a signed-in user pick the app language from a list the server sends. onCreate starts with
 * the saved language as both the current and the selected code. It wires the radio group and the
 * back and save buttons to listeners that share this screen's fields. It then shows a loading
 * dialog and queues an uncached GET of "all_language", whose reply goes to a listener built with
 * this screen.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import org.json.JSONArray;

/**
 * Screen where a signed-in user changes the app language.
 */
public class ChooseLanguageActivity extends AppCompatActivity {
    /**
     * This is the code picked in the radio group, shared with its checked-change listener and the
     * save button's listener.
     */
    public String languageCode = "";
    public String currentLanguage = "";
    /**
     * The field is final, so any filling from the reply happens in place on this one array rather
     * than by replacing it.
     */
    public final JSONArray languageList = new JSONArray();
    public RadioGroup languageGroup;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        // the saved language is checked, and saved again unless another is picked
        currentLanguage = LocaleHelper.getPersist(this);
        languageCode = currentLanguage;
        languageGroup = findViewById(R.id.chooselanggroup);
        languageGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 0));
        findViewById(R.id.chooselangback).setOnClickListener(new ChooseLanguageClickListener(this, 0));
        findViewById(R.id.chooselangsave).setOnClickListener(new ChooseLanguageClickListener(this, 1));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The api base comes from resources of the saved language; this plain JsonObjectRequest
        // adds no language header, unlike the pre-sign-in list request.
        JsonObjectRequest request = new JsonObjectRequest(LocaleHelper.setLocale(this).getResources().getString(R.string.api) + "all_language", null,
                new androidx.browser.trusted.a(this, 14), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
        // Caching is off, so each opening gets the current list.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
