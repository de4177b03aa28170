package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Screen with the terms and conditions.
 */
public class TermsAndConditionActivity extends AppCompatActivity {
    // The screen that opened this one ("FROM" extra); back returns to it.
    public String from;
    public Context localeContext;
    public LoadingDialog progressDialog;
    public View noDataView;
    public View contentView;
    public TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
