/*
 * Drives a UPI payment from a pay link: onCreate starts the order, then onOrderCreated either
 * launches a preselected app directly or shows a filtered, ranked bottom sheet of every app that
 * handles the link. onActivityResult parses the app's query-string response. Success, unknown apps
 * and a missing response go to verifyPayment, while a known app with no transaction id restarts
 * the order and one with an id shows an error. paymentInProgress links the launch, sheet dismissal
 * and result, and reportStatus posts a log entry.
 */
package com.dorlera.cashfreesdk.ui.upi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi;
import com.dorlera.cashfreesdk.api.orders.SdkLogApi;
import com.dorlera.cashfreesdk.core.PaymentBaseActivity;
import com.dorlera.cashfreesdk.utils.PaymentConstants;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CFUPIPaymentActivity extends PaymentBaseActivity {
    private static final String TAG = "com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity";
    /**
     * Created only when the chooser branch finds at least one app; null otherwise.
     */
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void onOrderCreated(JSONObject response) throws JSONException {

        // The pay link is kept in extras so both branches build their intent from the same URI.
        extras.putString("payLink", response.getString("payLink"));
        PaymentLogger.logInfo(TAG, "paylink = " + extras.getString("payLink"));

        String packageName = extras.getString("upiClientPackage");
        if (packageName != null && !packageName.isEmpty()) {
            analytics.addEvent(PaymentConstants.AnalyticsEvent.UPI_APP_OPENED);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(extras.getString("payLink")));
            // Find the requested UPI app among the apps that handle the link
            boolean isUpiFlowAvailableOnDevice;
            ResolveInfo resolveInfo = null;
            PackageManager pm = getPackageManager();
            // Flags 0 lists every matching activity; the first whose package equals
            // upiClientPackage exactly is used.
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : activities) {
                PaymentLogger.logInfo(TAG, info.activityInfo.packageName);
                if (info.activityInfo.packageName.equals(packageName)) {
                    resolveInfo = info;
                    break;
                }
            }

            isUpiFlowAvailableOnDevice = resolveInfo != null;
            if (isUpiFlowAvailableOnDevice) {
                // Launch the app's activity directly
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                extras.putString("selectedApp", resolveInfo.activityInfo.packageName);
                PaymentLogger.logInfo(TAG, "Pre Selected app package: " + pm.getApplicationLabel(resolveInfo.activityInfo.applicationInfo).toString());
                paymentInProgress = true;
                // onActivityResult does not check this request code; every result is handled the
                // same way.
                startActivityForResult(intent, 1001);
            } else {
                showError("Upi client not found", false);
            }
        } else {
            analytics.addEvent(PaymentConstants.AnalyticsEvent.UPI_LIST_OPENED);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(extras.getString("payLink")));
            PackageManager pm = getPackageManager();
            final List<ResolveInfo> resolveList = pm.queryIntentActivities(intent, 0);

            if (!resolveList.isEmpty()) {
                Iterator<ResolveInfo> iter = resolveList.iterator();
                while (iter.hasNext()) {
                    ResolveInfo app = iter.next();
                    // Entries whose lowercased package contains this substring are dropped through
                    // the iterator, avoiding a ConcurrentModificationException from removing
                    // inside the loop.
                    if (app.activityInfo.packageName.toLowerCase().contains("com.whatsapp")) {
                        iter.remove();
                    }
                }
            }
            Collections.sort(resolveList, new androidx.emoji2.text.flatbuffer.UpiAppRankComparator(this, 1));

            // Filtering may have emptied the list, so the size is checked again here instead of
            // relying on the earlier isEmpty test.
            if (resolveList.size() > 0) {
                bottomSheetDialog = new BottomSheetDialog(CFUPIPaymentActivity.this);
                bottomSheetDialog.setContentView(R.layout.bottomsheet_layout);
                // Find views in bottom sheet
                final BottomSheetListView listViewBtmSheet = bottomSheetDialog.findViewById(R.id.listViewBtmSheet);

                UpiAppListAdapter appListAdapter = new UpiAppListAdapter();
                appListAdapter.context = this;
                // The adapter and the click listener share this same sorted list, so a row
                // position maps to the same ResolveInfo in both.
                appListAdapter.resolveList = resolveList;
                listViewBtmSheet.setAdapter(appListAdapter);
                // Closing the sheet without launching an app calls createOrder again; if an app
                // was launched, the flag is only reset.
                bottomSheetDialog.setOnDismissListener(dialog -> {
                    if (!paymentInProgress) {
                        createOrder();
                    } else {
                        paymentInProgress = false;
                    }
                });
                bottomSheetDialog.setOnCancelListener(dialog -> {
                    if (!paymentInProgress) {
                        createOrder();
                    } else {
                        paymentInProgress = false;
                    }
                });
                listViewBtmSheet.setOnItemClickListener(new co.paystack.android.ui.c(this, resolveList));
                bottomSheetDialog.show();

            } else {
                showError("No UPI Apps found.", false);
            }
        }

        // Runs after every branch, including the error ones, reporting an empty selected app.
        reportStatus("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because the request code is not checked, any returning result clears the flag and is
        // parsed here.
        paymentInProgress = false;
        // The response extra is a query string: e.g. "txnId=ab%20c&Status=SUCCESS" yields txnId
        // "ab c" and status "SUCCESS"; keys match case-insensitively.
        if (data!=null && data.getExtras() != null && data.getExtras().get("response")!=null) {
            String response = (String) data.getExtras().get("response");
            String[] responseArray = new String[0];
            if (response != null) {
                responseArray = response.split("\\&");
            } else {
                showError("Unexpected Response", false);
            }
            String status = "FAILED";
            String txnId = null;
            try {
                for (String res : responseArray) {
                    // Only the first two pieces are used, so "k=a=b" gives value "a"; a piece with
                    // no '=' gives a null value.
                    String[] equalStr = res.split("=");
                    String key = URLDecoder.decode(equalStr[0], "UTF-8");

                    String value = null;
                    if (equalStr.length > 1) {
                        value = URLDecoder.decode(equalStr[1], "UTF-8");
                    }

                    if (key.equalsIgnoreCase("Status")) {
                        // A Status key with no value sets status to null, which the check below
                        // treats as not successful.
                        status = value;
                    }

                    if (key.equalsIgnoreCase("txnId")) {
                        txnId = value;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PaymentLogger.logInfo(TAG, "Payment Failed");
                PaymentLogger.logInfo(TAG, "Scenario Unable to parse application response");
                showError("Unable to parse application response", true);
                return;
            }
            // Anything other than SUCCESS (case-insensitive) lands here; unset or unknown apps
            // fall through to verifyPayment.
            if (status == null || !status.equalsIgnoreCase("SUCCESS")) {
                PaymentLogger.logInfo(TAG, "Handling all non success scenarios");
                String selectedApp = extras.getString("selectedApp");
                reportStatus(selectedApp);
                if (selectedApp == null || selectedApp.isEmpty() || !UpiConstants.upiPackageNames.contains(selectedApp)) {
                    // Non popular App
                    PaymentLogger.logInfo(TAG, "Non popular app");
                } else {
                    // Known App
                    PaymentLogger.logInfo(TAG, "Known App package:" + selectedApp);
                    // The txnId is lowercased before lookup, so "NULL" or "Undefined" also count
                    // as missing.
                    if (txnId == null || UpiConstants.invalidValueStrings.contains(txnId.toLowerCase())) {
                        // No transaction id: treated as cancelled
                        PaymentLogger.logInfo(TAG, "Cancelled in UPI app");
                        createOrder();
                        return;
                    } else {
                        // txn failed from UPI app
                        PaymentLogger.logInfo(TAG, "Payment failed in UPI app");
                        showError("Payment failed in UPI app", false);
                        return;
                    }
                }
            } else {
                PaymentLogger.logInfo(TAG, "Handling success or no status");
            }
        } else { // Cancelled from UPI app
            PaymentLogger.logInfo(TAG, "Cancelled from UPI app");
            PaymentLogger.logInfo(TAG, "Scenario response null");
        }

        // Reached on success, for unknown apps after a non-success status, and when no response
        // extra came back.
        verifyPayment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);
        paymentType = CreateOrderApi.PaymentType.UPI;
        if (!paymentInProgress) {
            startPayment(paymentType);
        }
    }

    /**
     * Accessors for the UPI chooser's row click (co.paystack.android.ui.c).
     */
    public static Bundle getExtras(CFUPIPaymentActivity activity) {
        // Returns the activity's own extras bundle, so writes through it change the activity's
        // state.
        return activity.extras;
    }

    public static void markPaymentInProgress(CFUPIPaymentActivity activity) {
        // An app was launched from the sheet, so its dismissal must not cancel the payment.
        activity.paymentInProgress = true;
    }

    /**
     * Both up-navigation callbacks route to back handling and report the event as handled.
     */
    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts a log entry with the fixed SDK version, appId from extras, the given package and mode
     * UPI; both callbacks are empty, so success and failure are ignored.
     */
    public final void reportStatus(String packagename) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", "1.4.9.5");
        params.put("appId", this.extras.getString("appId"));
        params.put("selectedApp", packagename);
        params.put("paymentMode", "UPI");
        new SdkLogApi().sendLog(this, this.getStage(), params, response -> {
        }, error -> {
        });
    }
}
