/*
 * Lets the user top up a wallet through one of several gateways. onCreate builds the views and
 * posts the initial payment request. addMoney checks the typed amount and chosen method, then, by
 * paymentName, charges a card through Paystack, asks the server for a Razorpay, PayU or Cashfree
 * order or token, or opens a wallet-address screen. Each outcome returns through a callback here
 * (the Razorpay and Cashfree interfaces, the PayU proxy, onActivityResult) and is posted to a
 * server path. Fields such as orderId, amount and currencyPoint link the starting calls to the
 * result calls.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.payu.upisdk.UpiWrapper;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import co.paystack.android.PaystackSdk;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user adds money to the wallet through one of the payment gateways.
 */
public class AddMoneyActivity extends AppCompatActivity implements CFCheckoutResponseCallback, PaymentResultListener {
    /**
     * Read for the customer name, phone and email sent to the Cashfree screens, and for the email
     * of a Paystack charge.
     */
    public CurrentUser currentUser;
    public UserLocalStore userLocalStore;
    public Context context;
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog progressDialog;
    // The currency symbol passed on to the result screens as the "selected" extra.
    public String resultCurrencySymbol;
    /**
     * The typed amount as a double; every gateway divides it by currencyPoint, e.g. 250 with
     * currencyPoint 1 stays 250.
     */
    public double amount;
    public String receipt;
    /**
     * Set by startRazorpayPayment and startCashfreeSdk and read later by the result callbacks, so
     * it must be set before a gateway is started.
     */
    public String orderId;
    /**
     * Kept as text and parsed on each addMoney call; it must hold a number by then, since
     * Double.parseDouble throws on null or non-numeric text.
     */
    public String minAddMoney;
    public String cashfreeAppId;
    public String cashfreeMode;
    /**
     * addMoney picks an entry by the chosen button's position in paymentGroup, so entries must be
     * in the same order as the radio buttons.
     */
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
    public EditText amountEditText;
    public RadioGroup paymentGroup;
    // The request last sent, kept so a timed-out one can be sent again.
    public Request<?> request;
    /**
     * The number in each of these names matches the AddMoneyRetryListener kind created with it,
     * e.g. typeSevenRequest goes with kind 7 and typeEightRequest with kind 8; defaultTypeRequest
     * is used with kind 9 by verify and kind 5 by the PayU order.
     */
    public Request<?> typeZeroRequest;
    public Request<?> typeOneRequest;
    public Request<?> typeTwoRequest;
    public Request<?> typeThreeRequest;
    public Request<?> typeFourRequest;
    public Request<?> typeSevenRequest;
    public Request<?> typeEightRequest;
    public Request<?> defaultTypeRequest;

    /** Shows the payment methods the server offers, one radio button each. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Clearing first means a second call replaces the buttons instead of appending a duplicate
        // set.
        paymentGroup.removeAllViews();
        for (int i = 0; i < array.length(); i++) {
            try {
                RadioButton button = new RadioButton(this);
                button.setId(View.generateViewId());
                button.setText(array.getJSONObject(i).getString("payment_name"));
                paymentGroup.addView(button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Opens the Razorpay checkout for an order the server created. */
    public void startRazorpayPayment(String keyId, String orderId, String currency, String amount) {
        // Stored first because onPaymentSuccess and onPaymentError send this order id to the
        // server, and the success callback receives only a payment id.
        this.orderId = orderId;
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

    /** Starts the PayU UPI payment for the server's transaction id; its result goes to the server. */
    public void startPayuPayment(String transactionId) {
        // Every gateway callback whose name starts with onPayment posts to payu_response. Only
        // onPaymentSuccess reports "success"; any other onPayment name reports "failure". All
        // other calls do nothing and get null back.
        UpiWrapper upi = new UpiWrapper((proxy, method, args) -> {
            if (method.getName().startsWith("onPayment")) {
                JSONObject body = new JSONObject();
                body.put("order_id", orderId);
                body.put("transaction_id", transactionId);
                body.put("status", method.getName().equals("onPaymentSuccess") ? "success" : "failure");
                verify("payu_response", body, new PaymentResponseListener(this, transactionId, 1));
            }
            return null;
        });
        Bundle bundle = new Bundle();
        bundle.putString("paymentType", "upi");
        bundle.putString("txnId", transactionId);
        // String.valueOf gives the plain double text, e.g. amount 250 with currencyPoint 1 becomes
        // "250.0".
        bundle.putString("amount", String.valueOf(amount / currencyPoint));
        progressDialog.show();
        upi.makePayment(this, null, bundle);
    }

    /** Sends a gateway result to the server; listener shows the result screen from its reply. */
    public void verify(String path, JSONObject body, com.android.volley.Response.Listener listener) {
        progressDialog.show();
        request = new DefaultLocaleJsonRequest(Request.Method.POST, resources.getString(R.string.api) + path, body,
                listener, new AddMoneyRetryListener(this, 9));
        defaultTypeRequest = request;
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            // The same Razorpay payment id is sent under both id and payment_id, along with the
            // order id saved when the checkout opened and the receipt field.
            JSONObject paymentData = new JSONObject();
            paymentData.put("id", razorpayPaymentId);
            paymentData.put("payment_id", razorpayPaymentId);
            paymentData.put("order_id", orderId);
            paymentData.put("receipt", receipt);
            progressDialog.show();
            typeSevenRequest = new AddMoneyLocalizedAuthRequest(this, resources.getString(R.string.api) + "razorpay_response",
                    paymentData, new AddMoneyResponseListener(this, paymentData, 0), new AddMoneyRetryListener(this, 7));
            typeSevenRequest.setShouldCache(false);
            requestQueue.add(typeSevenRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        Log.d("razorpay", code + " " + response);
        try {
            verify("order_status", new JSONObject().put("order_id", orderId), new PaymentResponseListener(this, orderId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentVerify(String orderID) {
        Log.d("cashfree", "verify " + orderID);
        try {
            // The callback's order id is sent under both referenceId and order_id; the orderId
            // field is not used here.
            JSONObject paymentData = new JSONObject().put("referenceId", orderID).put("order_id", orderID);
            progressDialog.show();
            typeEightRequest = new AddMoneyBasicAuthRequest(this, resources.getString(R.string.api) + "cashfree_response",
                    paymentData, new AddMoneyResponseListener(this, paymentData, 1), new AddMoneyRetryListener(this, 8));
            typeEightRequest.setShouldCache(false);
            requestQueue.add(typeEightRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
        Log.d("cashfree", "failure " + orderID);
        try {
            // Unlike onPaymentError, the order id comes from the callback argument, and the
            // listener kind is 4 rather than 0.
            verify("order_status", new JSONObject().put("order_id", orderID), new PaymentResponseListener(this, orderID, 4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the in-tree Cashfree SDK screen of the chosen method for the server's order and token,
     * with the extras PaymentActivity reads; its result comes back in onActivityResult.
     */
    public void startCashfreeSdk(String orderId, String token) {
        // Saved so onActivityResult can report the order even when the screen returns no extras.
        this.orderId = orderId;
        Class<?> screen;
        // Only the four listed names pick their own screen; every other name, "UPI" included,
        // opens the UPI screen. Switching on a null name would throw, and addMoney stops on a null
        // paymentName.
        switch (paymentName) {
            case "Google Pay":
                screen = com.dorlera.cashfreesdk.ui.gpay.GooglePayActivity.class;
                break;
            case "PhonePe":
                screen = com.dorlera.cashfreesdk.ui.phonepe.CFPhonePayActivity.class;
                break;
            case "Amazon Pay":
                screen = com.dorlera.cashfreesdk.ui.amazonpay.AmazonPayActivity.class;
                break;
            case "Cashfree Web":
                screen = com.dorlera.cashfreesdk.ui.web_checkout.CFPaymentActivity.class;
                break;
            default:
                screen = com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity.class;
                break;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("appId", cashfreeAppId);
        intent.putExtra("orderId", orderId);
        // Locale.US keeps a dot as the decimal mark whatever the device language; amount 250 with
        // currencyPoint 1 is sent as "250.00".
        intent.putExtra("orderAmount", String.format(java.util.Locale.US, "%.2f", amount / currencyPoint));
        intent.putExtra("orderCurrency", currencyCode);
        intent.putExtra("orderNote", "Add money");
        intent.putExtra("customerName", currentUser.getFirstName() + " " + currentUser.getLastName());
        intent.putExtra("customerPhone", currentUser.getPhone());
        intent.putExtra("customerEmail", currentUser.getEmail());
        intent.putExtra("tokenData", token);
        intent.putExtra("token", token);
        // Only the exact text "Test" selects TEST; any other mode, null included, gives PROD,
        // since TextUtils.equals accepts nulls.
        intent.putExtra("stage", TextUtils.equals(cashfreeMode, "Test") ? "TEST" : "PROD");
        intent.putExtra("source", "app-sdk");
        intent.putExtra("paymentModes", "");
        intent.putExtra("notifyUrl", "");
        // This request code must stay equal to the one onActivityResult checks, or the result is
        // ignored.
        startActivityForResult(intent, 9919);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9919) {
            return;
        }
        // the SDK's result fields (txStatus, orderId, referenceId, txMsg, ...) go to the server
        JSONObject paymentData = new JSONObject();
        try {
            // These defaults are written first, so a screen that returns no extras is reported as
            // cancelled for the saved order, while returned extras with the same keys overwrite
            // them.
            paymentData.put("order_id", orderId);
            paymentData.put("txStatus", "CANCELLED");
            if (data != null && data.getExtras() != null) {
                for (String key : data.getExtras().keySet()) {
                    // Each extra is turned into text, so a null value becomes "null".
                    paymentData.put(key, String.valueOf(data.getExtras().get(key)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog.show();
        typeFourRequest = new AddMoneyLocalizedAuthRequest(this, resources.getString(R.string.api) + "cashfree_response",
                paymentData, new AddMoneyResponseListener(this, paymentData, 2), new AddMoneyRetryListener(this, 4));
        typeFourRequest.setShouldCache(false);
        requestQueue.add(typeFourRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        userLocalStore = new UserLocalStore(getApplicationContext());
        currentUser = userLocalStore.getLoggedInUser();
        progressDialog = new LoadingDialog(this);

        ((TextView) findViewById(R.id.addmoneytitle)).setText(resources.getString(R.string.layout_add_money));
        findViewById(R.id.addmoneyback).setOnClickListener(view -> onBackPressed());
        amountEditText = findViewById(R.id.addmoneyamount);
        paymentGroup = findViewById(R.id.paymentgroup);
        payStackView = findViewById(R.id.paystackcard);
        payStackNoteText = findViewById(R.id.paystacknote);
        payAmountText = findViewById(R.id.youwillpay);
        paymentGroup.setOnCheckedChangeListener(new PaymentSelectionListener(this, amountEditText, 0));
        Button addButton = findViewById(R.id.addmoneybtn);
        addButton.setText(resources.getString(R.string.layout_add_money));
        addButton.setOnClickListener(view -> addMoney());

        // The queue is created here, before any other method adds to it, so the payment and
        // gateway calls depend on onCreate having run.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        progressDialog.show();
        // The same retry listener of kind 0 serves as both the reply and the error listener, and
        // the request carries no body.
        typeZeroRequest = new AddMoneyAuthRequest(this, resources.getString(R.string.api) + "payment", null,
                new AddMoneyRetryListener(this, 0), new AddMoneyRetryListener(this, 0));
        typeZeroRequest.setShouldCache(false);
        requestQueue.add(typeZeroRequest);
    }

    /** Checks the amount and the chosen method, then starts that method's payment. */
    public void addMoney() {
        String text = amountEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            amountEditText.setError(resources.getString(R.string.enter_amount));
            return;
        }
        if (paymentName == null) {
            Toast.makeText(this, resources.getString(R.string.choose_payment_method), Toast.LENGTH_SHORT).show();
            return;
        }
        amount = Double.parseDouble(text);
        // For example, with minAddMoney "100" an amount of 50 is refused with the minimum message,
        // while 100 passes.
        if (amount < Double.parseDouble(minAddMoney)) {
            amountEditText.setError(resources.getString(R.string.minimum_amount) + " " + minAddMoney);
            return;
        }
        // Copied only once the checks pass, so the result screens receive the symbol in effect for
        // this payment.
        resultCurrencySymbol = currencySymbol;
        // indexOfChild returns -1 for a button that is not in the group, and optJSONObject then
        // gives null; only the Cashfree, token and wallet branches read this entry.
        JSONObject method = paymentArray.optJSONObject(paymentGroup.indexOfChild(selectedPaymentButton));
        JSONObject body = new JSONObject();
        try {
            // The amount goes to the server as typed text, not as the parsed double, e.g. "100.50"
            // stays "100.50".
            body.put("amount", text);
            body.put("currency", currencyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AddMoneyHolder holder = new AddMoneyHolder(this);
        switch (paymentName) {
            case "PayStack":
                // number returns null for a month or year that is not an integer, and isValid then
                // decides on the card as built.
                Card card = new Card(text(R.id.cardnumber), number(text(R.id.cardmonth)), number(text(R.id.cardyear)), text(R.id.cardcvv));
                if (!card.isValid()) {
                    Toast.makeText(this, resources.getString(R.string.invalid_card), Toast.LENGTH_SHORT).show();
                    return;
                }
                Charge charge = new Charge();
                charge.setCard(card);
                // Paystack takes the amount in the currency's smallest unit.
                charge.setAmount((int) (amount / currencyPoint) * 100);
                charge.setEmail(currentUser.getEmail());
                progressDialog.show();
                PaystackSdk.chargeCard(this, charge, new PaystackTransactionCallback(this));
                break;
            case "RazorPay":
                progressDialog.show();
                request = new RazorpayOrderRequest(holder, resources.getString(R.string.api) + "create_order", body,
                        new JsonHandler(holder, 1), new JsonHandler(holder, 1));
                requestQueue.add(request);
                break;
            case "PayU":
                progressDialog.show();
                // PayU uses retry listener kind 5 for both the reply and the error, and the
                // request is kept in defaultTypeRequest.
                defaultTypeRequest = new AddMoneyAuthRequest(this, resources.getString(R.string.api) + "payu_order", body,
                        new AddMoneyRetryListener(this, 5), new AddMoneyRetryListener(this, 5));
                requestQueue.add(defaultTypeRequest);
                break;
            case "Cashfree":
                // The app id and mode are saved because startCashfreeSdk reads both later when it
                // opens a screen.
                cashfreeAppId = method.optString("app_id");
                cashfreeMode = paymentStatus;
                progressDialog.show();
                request = new SettingsJsonRequest(holder, resources.getString(R.string.api) + "cashfree_order", body,
                        new com.cashfree.pg.image_caching.SharedCallback(2, holder, currentUser), new JsonHandler(holder, 2));
                requestQueue.add(request);
                break;
            // These five names share one token request, and they are the names startCashfreeSdk
            // maps to its screens.
            case "UPI":
            case "Google Pay":
            case "PhonePe":
            case "Amazon Pay":
            case "Cashfree Web":
                cashfreeAppId = method.optString("app_id");
                cashfreeMode = paymentStatus;
                progressDialog.show();
                request = new TransactionJsonRequest(holder, resources.getString(R.string.api) + "cashfree_token", body,
                        new JsonHandler(holder, 3), new JsonHandler(holder, 3));
                requestQueue.add(request);
                break;
            case "Tron":
            case "BEP20":
                Intent intent = new Intent(getApplicationContext(), TextUtils.equals(paymentName, "Tron") ? TronActivity.class : bep20Activity.class);
                intent.putExtra("address", method.optString("wallet_address"));
                // String.format without a locale uses the device's, so the decimal mark may
                // differ; symbol "$" with amount 20 and currencyPoint 1 gives "$20.00".
                intent.putExtra("amount", currencySymbol + String.format("%.2f", amount / currencyPoint));
                startActivity(intent);
                break;
            default:
                // Any method name not listed above only gets a toast.
                Toast.makeText(this, resources.getString(R.string.payment_method_not_available), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Returns null instead of throwing for empty or non-integer text, e.g. "" or "1a", so the card
     * constructor gets null for that value.
     */
    private static Integer number(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
