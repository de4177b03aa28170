/*
 * Places an order for one store product. onCreate shows the product name and price from intent
 * extras and requests my_balance, whose reply goes to the handler built with code 28. placeOrder
 * checks the name and address, then posts the member id, product id, name and address to
 * product_order.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user orders a store product (extras id, name, price): shows the balance and
 * places the order with a name and an address; the server takes the price from the balance.
 */
public class ProductOrderActivity extends AppCompatActivity {
    public Resources resources;
    public LoadingDialog loadingDialog;
    public TextView balanceText;
    public UserLocalStore userLocalStore;
    public RequestQueue requestQueue;
    public EditText nameInput;
    public EditText addressInput;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        // Needs a dot with at least one digit after it: "10.50" and ".5" match, "10" and "10." do
        // not, and a leading minus is allowed.
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_product_order);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        resources = LocaleHelper.setLocale(this).getResources();
        userLocalStore = new UserLocalStore(getApplicationContext());
        ((TextView) findViewById(R.id.productordertitleid)).setText(resources.getString(R.string.place_order));
        balanceText = findViewById(R.id.productorderbalance);
        nameInput = findViewById(R.id.ordername);
        addressInput = findViewById(R.id.orderaddress);
        ((TextView) findViewById(R.id.productordername)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.productorderprice)).setText(getIntent().getStringExtra("price"));
        // Back goes through ProductOrderBackListener with code 0.
        findViewById(R.id.backfromproductorder).setOnClickListener(new ProductOrderBackListener(this, 0));
        TextView placeOrder = findViewById(R.id.placeorder);
        placeOrder.setText(resources.getString(R.string.place_order));
        placeOrder.setOnClickListener(v -> placeOrder());

        loadingDialog = new LoadingDialog(this);
        // The loading dialog covers the balance request.
        loadingDialog.show();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // AuthenticatedJsonRequest is given the UserLocalStore; errors go to MainErrorListener
        // with code 21, the same code the order request uses.
        AuthenticatedJsonRequest request = new AuthenticatedJsonRequest(resources.getString(R.string.api) + "my_balance",
                new androidx.browser.trusted.a(this, 28), new MainErrorListener(21), userLocalStore);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Sends the order unless the name or the address is empty. */
    public void placeOrder() {
        String name = nameInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        // Input is trimmed first, so spaces alone count as empty and place no order.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            Toast.makeText(this, resources.getString(R.string.please_enter_name_and_address), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("member_id", userLocalStore.getLoggedInUser().getMemberid());
            // If the id extra is missing, JSONObject.put with a null value leaves product_id out
            // of the body.
            body.put("product_id", getIntent().getStringExtra("id"));
            body.put("name", name);
            body.put("address", address);
        } catch (JSONException e) {
            // A failed put is only logged; the order is still sent.
            e.printStackTrace();
        }
        loadingDialog.show();
        ProductOrderRequest request = new ProductOrderRequest(this, resources.getString(R.string.api) + "product_order", body,
                new androidx.browser.trusted.a(new ProductOrderListener(this), 0), new MainErrorListener(21));
        request.setShouldCache(false);
        requestQueue.add(request);
    }
}
