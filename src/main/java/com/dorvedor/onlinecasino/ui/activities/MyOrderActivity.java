/*
 * Fills the shared store list screen with the user's orders. onCreate hands
 * StoreListActivity.setUpList the layout, title, empty-text, list and back ids with the request
 * for the my_order endpoint, and bindRow fills each row from one order object.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the user's store orders.
 */
public class MyOrderActivity extends StoreListActivity {

    /** One row per order: number, product, price, status and date. */
    @Override
    void bindRow(View row, JSONObject json) throws JSONException {
        ((TextView) row.findViewById(R.id.orderno)).setText(json.getString("no"));
        ((TextView) row.findViewById(R.id.orderproductname)).setText(json.getString("product_name"));
        ((TextView) row.findViewById(R.id.orderprice)).setText(json.getString("product_price"));
        ((TextView) row.findViewById(R.id.orderstatus)).setText(json.getString("order_status"));
        ((TextView) row.findViewById(R.id.orderdate)).setText(json.getString("created_date"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request gets a UserLocalStore over the application context. Its reply goes to the
        // handler built with code 23 and its errors to MainErrorListener with code 8.
        setUpList(R.layout.activity_my_order, R.id.myordertitleid, R.string.my_orders, R.id.noorder, R.string.no_order_found,
                R.id.myorderll, R.id.backfrommyorder, R.layout.my_order_data, new MyOrderAuthRequest(this, getString(R.string.api) + "my_order",
                new androidx.browser.trusted.a(this, 23), new MainErrorListener(8), new UserLocalStore(getApplicationContext())));
    }
}
