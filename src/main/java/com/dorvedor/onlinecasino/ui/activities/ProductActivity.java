package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the store products.
 */
public class ProductActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    public LinearLayout productList;
    public TextView noProductView;

    /** One row per product; a row opens that product's screen. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        productList.removeAllViews();
        noProductView.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                View row = getLayoutInflater().inflate(R.layout.product_data, (ViewGroup) productList, false);
                ((TextView) row.findViewById(R.id.productname)).setText(json.getString("product_name"));
                ((TextView) row.findViewById(R.id.productsellingprice)).setText(json.getString("product_selling_price"));
                if (!json.getString("product_image").isEmpty()) {
                    Picasso.get().load(json.getString("product_image")).placeholder(R.drawable.battlemanialogo).fit().into((ImageView) row.findViewById(R.id.productimage));
                }
                String id = json.getString("product_id");
                row.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SingleProductActivity.class).putExtra("id", id)));
                productList.addView(row);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_product);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(R.id.producttitleid)).setText(context.getResources().getString(R.string.store));
        noProductView = findViewById(R.id.noproduct);
        noProductView.setText(context.getResources().getString(R.string.no_product_found));
        productList = findViewById(R.id.productll);
        findViewById(R.id.backfromproduct).setOnClickListener(v -> onBackPressed());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        ProductJsonRequest request = new ProductJsonRequest(this, context.getResources().getString(R.string.api) + "product",
                new androidx.browser.trusted.a(this, 27), new ErrorResponseListener(21));
        request.setShouldCache(false);
        queue.add(request);
    }
}
