package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Lottery screen with the ongoing and result tabs and the wallet balance.
 */
public class LotteryActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public Context localizedContext;
    public TextView balanceText;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
