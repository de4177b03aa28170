/*
 * Handles row taps for two pickers: a popup whose choice goes to a Kotlin callback, and a UPI app
 * list inside a payment activity. host and payload hold different types per kind, set by the two
 * constructors. onItemClick casts them back according to kind.
 */
package co.paystack.android.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Item-click listener with two modes chosen by kind. Mode 0 reports the position to a callback, then
 * closes the popup. Mode 1 launches the UPI app that was picked.
 */
public final class c implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public c(Function1 function1, ListPopupWindow listPopupWindow) {
        this.kind = 0;
        this.payload = function1;
        this.host = listPopupWindow;
    }

    public c(CFUPIPaymentActivity paymentActivity, List apps) {
        this.kind = 1;
        this.host = paymentActivity;
        this.payload = apps;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                ListPopupWindow listPopupWindow = (ListPopupWindow)host;
                ((Function1)payload).invoke(position);
                listPopupWindow.dismiss();
                return;
            // The constructors set kind only to 0 or 1 and the field is final, so default is
            // always the UPI-app branch.
            default:
                CFUPIPaymentActivity paymentActivity = (CFUPIPaymentActivity)host;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // payLink is read from the activity's extras and becomes the intent's data, so the
                // chosen app receives the payment link.
                intent.setData(Uri.parse(CFUPIPaymentActivity.getExtras(paymentActivity).getString("payLink")));
                // position indexes the apps list directly, so that list must be in the same order
                // as the adapter's rows.
                ResolveInfo resolveInfo = (ResolveInfo)((List)payload).get(position);
                // setClassName makes the intent explicit, so only the picked app's activity opens
                // and no chooser is shown.
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                // The picked package is written back into the same extras bundle that payLink came
                // from.
                CFUPIPaymentActivity.getExtras(paymentActivity).putString(
                        "selectedApp", resolveInfo.activityInfo.packageName);
                PaymentLogger.logInfo(
                        "com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity",
                        "Selected app package: " + paymentActivity.getPackageManager()
                                .getApplicationLabel(resolveInfo.activityInfo.applicationInfo)
                                .toString());
                // Request code 1 lets the activity recognise this launch when the result comes
                // back.
                paymentActivity.startActivityForResult(intent, 1);
                CFUPIPaymentActivity.markPaymentInProgress(paymentActivity);
                paymentActivity.bottomSheetDialog.dismiss();
        }
    }
}
