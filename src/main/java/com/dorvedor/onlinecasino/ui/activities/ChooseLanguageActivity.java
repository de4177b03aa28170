package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Screen where a signed-in user changes the app language.
 */
public class ChooseLanguageActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public String languageCode = "";
    public String currentLanguage = "";
    public final JSONArray languageList = new JSONArray();
    // The same list under the name the language response uses.
    public final JSONArray languageArray = languageList;
    public RadioGroup languageGroup;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
