package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

/**
 * Screen with the Tron wallet details: the amount to send (extra "amount") and the address to
 * send it to (extra "address"), both from the add-money screen.
 */
public class TronActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the crypto payment layout, with Tron texts set below.
        setContentView(R.layout.activity_crypto_pay);
        Resources resources = LocaleHelper.setLocale(this).getResources();
        ((TextView) findViewById(R.id.cryptotitle)).setText(resources.getString(R.string.pay_with_tron));
        ((TextView) findViewById(R.id.cryptoamount)).setText(resources.getString(R.string.amount_to_send) + " " + getIntent().getStringExtra("amount"));
        ((TextView) findViewById(R.id.cryptoaddress)).setText(resources.getString(R.string.send_to_address) + " " + getIntent().getStringExtra("address"));
        // Back is NavigationClickListener kind 4.
        findViewById(R.id.cryptoback).setOnClickListener(new NavigationClickListener(this, 4));
    }
}
