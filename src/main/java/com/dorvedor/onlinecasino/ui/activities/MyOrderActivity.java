package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the user's store orders.
 */
public class MyOrderActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    public LinearLayout orderList;
    public TextView noOrderView;

    /** One row per order: number, product, price, status and date. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        orderList.removeAllViews();
        noOrderView.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                View row = getLayoutInflater().inflate(R.layout.my_order_data, (ViewGroup) orderList, false);
                ((TextView) row.findViewById(R.id.orderno)).setText(json.getString("no"));
                ((TextView) row.findViewById(R.id.orderproductname)).setText(json.getString("product_name"));
                ((TextView) row.findViewById(R.id.orderprice)).setText(json.getString("product_price"));
                ((TextView) row.findViewById(R.id.orderstatus)).setText(json.getString("order_status"));
                ((TextView) row.findViewById(R.id.orderdate)).setText(json.getString("created_date"));
                orderList.addView(row);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_order);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(R.id.myordertitleid)).setText(context.getResources().getString(R.string.my_orders));
        noOrderView = findViewById(R.id.noorder);
        noOrderView.setText(context.getResources().getString(R.string.no_order_found));
        orderList = findViewById(R.id.myorderll);
        findViewById(R.id.backfrommyorder).setOnClickListener(v -> onBackPressed());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        MyOrderAuthRequest request = new MyOrderAuthRequest(this, context.getResources().getString(R.string.api) + "my_order",
                new androidx.browser.trusted.a(this, 23), new MainErrorListener(8), new UserLocalStore(getApplicationContext()));
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
