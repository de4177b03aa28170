/*
 * Builds the product screen in onCreate and does all its work there. It first resolves a
 * locale-aware context whose resources give the title, the order button text and the API base URL.
 * It then keeps public references to the image, name, price and description views, and wires the
 * back and order buttons to one listener class told apart by kind. Last, it queues one uncached
 * request for the product named by the "id" extra, with a callback listener of kind 4 that is
 * given this screen.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen of one store product (extra "id"); its order button opens the order form.
 */
public class SingleProductActivity extends AppCompatActivity {
    /**
     * Context returned by LocaleHelper; every string this screen sets, and the API base URL, come
     * from its resources rather than the activity's own.
     */
    public Context context;
    public String productId;
    public String productName;
    public String sellingPrice;
    /**
     * Views for the product's fields; onCreate only finds them and writes no text into them. They
     * are public so the objects handed this activity can reach them.
     */
    public ImageView productImage;
    public TextView nameView;
    public TextView actualPriceView;
    public TextView sellingPriceView;
    public TextView shortDescView;
    public TextView descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_single_product);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Must run before the first string lookup below, because the title, the button label and
        // the request URL all read this context's resources.
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(R.id.singleproducttitleid)).setText(context.getResources().getString(R.string.store));
        productImage = findViewById(R.id.singleproductimage);
        nameView = findViewById(R.id.singleproductname);
        actualPriceView = findViewById(R.id.singleproductactualprice);
        sellingPriceView = findViewById(R.id.singleproductsellingprice);
        shortDescView = findViewById(R.id.singleproductshortdesc);
        descView = findViewById(R.id.singleproductdesc);
        // Both buttons share one listener class: kind 0 goes on the back arrow and kind 1 on the
        // order button.
        findViewById(R.id.backfromsingleproduct).setOnClickListener(new SingleProductClickListener(this, 0));
        TextView orderButton = findViewById(R.id.ordernow);
        orderButton.setText(context.getResources().getString(R.string.order_now));
        orderButton.setOnClickListener(new SingleProductClickListener(this, 1));

        // The URL is the API base plus single_product with the "id" extra as product_id, e.g. an
        // id of 12 ends the URL in single_product?product_id=12. The UserLocalStore is handed to
        // the request along with the listeners.
        SingleProductRequest request = new SingleProductRequest(this, context.getResources().getString(R.string.api) + "single_product?product_id=" + getIntent().getStringExtra("id"),
                new MultiCallbackListener(this, 4), new RequestErrorListener(0), new UserLocalStore(getApplicationContext()));
        // Caching is off, so each opening of the screen asks the server again instead of reusing a
        // stored reply.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
