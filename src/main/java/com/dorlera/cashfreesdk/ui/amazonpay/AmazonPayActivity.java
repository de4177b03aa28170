/*
 * Runs an Amazon Pay payment by creating an order, opening the provider's init page in a browser,
 * and verifying the payment once the browser returns. onCreate starts the order unless a payment
 * is already in progress. onOrderCreated stores the merchant name and calls startAmazonPayment,
 * which builds the URL from the stage and the appId and transactionId extras and launches it with
 * a bearer token header. The launch uses request code 1010, which onActivityResult matches to
 * start verification.
 */
package com.dorlera.cashfreesdk.ui.amazonpay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi;
import com.dorlera.cashfreesdk.core.PaymentBaseActivity;
import com.dorlera.cashfreesdk.utils.PaymentConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonPayActivity extends PaymentBaseActivity {

    @Override
    public void onOrderCreated(JSONObject resp) throws JSONException {
        // getString throws JSONException when the order response has no merchantName, and then the
        // payment page is never opened.
        extras.putString("merchantName", resp.getString("merchantName"));
        startAmazonPayment();
    }

    public void startAmazonPayment(){

        String URL = "";

        // Any stage other than PROD uses the test endpoint.
        if(getStage().equals("PROD")){
            URL = getText(R.string.endpoint_amazon_init_prod).toString()+"?appId="+extras.getString("appId")+"&transactionId="+extras.getString("transactionId");
        }else{
            URL = getText(R.string.endpoint_amazon_init_test).toString()+"?appId="+extras.getString("appId")+"&transactionId="+extras.getString("transactionId");
        }

        boolean supportsCustomTabs = false;
        try {
            // Chrome's major version decides the launch path: "91.0.4472.120" becomes "91", and 91
            // >= 45 enables Custom Tabs; a missing package or a non-numeric version leaves it
            // false.
            String version = getApplicationContext().getPackageManager().getPackageInfo("com.android.chrome", 0).versionName;

            String majorVersion = version;
            if(majorVersion.contains(".")) {
                majorVersion = majorVersion.substring(0, majorVersion.indexOf('.'));
            }

            supportsCustomTabs = Integer.valueOf(majorVersion) >= 45;
        } catch (Exception e) {
            // Chrome missing or its version unreadable: fall back to a plain browser intent
        }

        if(supportsCustomTabs) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            final Bundle headers = new Bundle();
            // The token travels as an Authorization header in the browser's extra headers bundle,
            // on both launch paths.
            headers.putString("Authorization", "Bearer ".concat(extras.getString("token")));
            customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, headers);
            customTabsIntent.intent.setData(Uri.parse(URL));
            startActivityForResult(customTabsIntent.intent,1010);
        }else{
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            final Bundle headers = new Bundle();
            headers.putString("Authorization", "Bearer ".concat(extras.getString("token")));
            i.putExtra(Browser.EXTRA_HEADERS, headers);
            startActivityForResult(i,1010);
        }
        Log.d("CFAmazonPayActivity", "URL Loaded : "+URL);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Verification runs whatever resultCode the browser returns, so the payment outcome comes
        // from the server rather than the result intent.
        if(requestCode == 1010) {
            verifyPayment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);
        // paymentType must be set before startPayment, which receives it.
        paymentType = CreateOrderApi.PaymentType.AMAZON;
        initViews();
        // paymentInProgress skips creating the order again when the activity is recreated.
        if(!paymentInProgress)
            startPayment(paymentType);
        analytics.addEvent(PaymentConstants.AnalyticsEvent.AMAZON_PAY_OPENED);
    }
}
