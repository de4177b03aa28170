package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user adds money to the wallet through one of the payment gateways.
 */
public class AddMoneyActivity extends AppCompatActivity implements CFCheckoutResponseCallback {
    public static final int counter = 0;
    public static final int mode = 0;
    public CurrentUser currentUser;
    public UserLocalStore userLocalStore;
    public Context context;
    public Context localeContext;
    public Context apiContext;
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    // The currency symbol passed on to the result screens as the "selected" extra.
    public String selected;
    public String selectedPayment;
    public double amount;
    public double enteredAmount;
    public String receipt;
    public String orderId;
    public String minAddMoney;
    public String cashfreeAppId;
    public String cashfreeMode;
    public JSONArray paymentArray;
    public RadioButton selectedPaymentButton;
    public String paymentName;
    public String paymentStatus;
    public String currencyCode;
    public String currencySymbol;
    public int currencyPoint;
    public View payStackView;
    public TextView payStackNoteText;
    public TextView payAmountText;
    // The request last sent, kept so a timed-out one can be sent again.
    public Request<?> request;
    public Request<?> typeZeroRequest;
    public Request<?> typeOneRequest;
    public Request<?> typeTwoRequest;
    public Request<?> typeThreeRequest;
    public Request<?> typeFourRequest;
    public Request<?> typeSevenRequest;
    public Request<?> typeEightRequest;
    public Request<?> defaultTypeRequest;

    /** Shows the payment methods the server offers; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
    }

    /** Opens the Razorpay checkout for an order the server created. */
    public void startRazorpayPayment(String keyId, String orderId, String currency, String amount) {
        try {
            JSONObject options = new JSONObject();
            options.put("key", keyId);
            options.put("order_id", orderId);
            options.put("currency", currency);
            options.put("amount", amount);
            new Checkout().c(this, options);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Starts the PayU checkout for the server's transaction id; the PayU wiring comes later. */
    public void startPayuPayment(String transactionId) {
    }

    @Override
    public void onPaymentVerify(String orderID) {
        Log.d("cashfree", "verify " + orderID);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
        Log.d("cashfree", "failure " + orderID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
