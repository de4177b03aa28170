package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of one game with its ongoing, upcoming and result tabs.
 */
public class SelectedGameActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView balanceView;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
