package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Screen where the user orders a store product.
 */
public class ProductOrderActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Resources resources;
    public LoadingDialog loadingDialog;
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
