package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of one store product.
 */
public class SingleProductActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public String productId;
    public String productName;
    public String productPrice;
    public String sellingPrice;
    public ImageView productImage;
    public TextView nameView;
    public TextView actualPriceView;
    public TextView sellingPriceView;
    public TextView shortDescView;
    public TextView descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
