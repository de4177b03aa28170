/*
 * Fills the shared store list with products from the product endpoint. onCreate passes the
 * screen's ids and a ProductJsonRequest to StoreListActivity.setUpList. bindRow fills each row and
 * makes it open SingleProductActivity with that product's id as the "id" extra.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the store products.
 */
public class ProductActivity extends StoreListActivity {

    /** One row per product; a row opens that product's screen. */
    @Override
    void bindRow(View row, JSONObject json) throws JSONException {
        ((TextView) row.findViewById(R.id.productname)).setText(json.getString("product_name"));
        ((TextView) row.findViewById(R.id.productsellingprice)).setText(json.getString("product_selling_price"));
        // An empty image url skips Picasso and leaves the image view as the layout sets it.
        // Otherwise the placeholder shows while loading, and fit scales the image to the view.
        if (!json.getString("product_image").isEmpty()) {
            Picasso.get().load(json.getString("product_image")).placeholder(R.drawable.battlemanialogo).fit().into((ImageView) row.findViewById(R.id.productimage));
        }
        // The id is read once per row, so each row's click opens its own product.
        String id = json.getString("product_id");
        row.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SingleProductActivity.class).putExtra("id", id)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replies go to the handler built with code 27, and errors to ErrorResponseListener with
        // code 21.
        setUpList(R.layout.activity_product, R.id.producttitleid, R.string.store, R.id.noproduct, R.string.no_product_found,
                R.id.productll, R.id.backfromproduct, R.layout.product_data, new ProductJsonRequest(this, getString(R.string.api) + "product",
                new androidx.browser.trusted.a(this, 27), new ErrorResponseListener(21)));
    }
}
