package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;

/**
 * Screen where the user withdraws winnings by one of the methods the server offers.
 */
public class WithdrawMoneyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int initMarker = 0;
    public Context context;
    public Context localizedContext;
    public Resources resources;
    public JSONArray withdrawMethods;
    public RadioButton withdrawMethodButton;
    public String withdrawMethod;
    public String withdrawMethodField;
    public String currencySymbol;
    public int currencyPoint;
    public int conversionRate;
    public EditText amountInput;
    public EditText amountEditText;
    public EditText accountInput;
    public EditText withdrawFieldEditText;
    public TextInputLayout withdrawFieldLayout;
    public TextView conversionText;
    public TextView youWillGetText;
    public TextView withdrawToText;

    /** Lists the withdraw methods the server offers; the radio list comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray methods) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
