// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.OpinionatedSoln, the integration
// self-check dialog (c = titles, d = messages, e = results, b = latest-version check done, a/b(boolean) = version check).
package com.razorpay;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

public class OpinionatedSoln {
    public static final OpinionatedSoln INSTANCE = new OpinionatedSoln();
    public static final ArrayList<String> c = new ArrayList<>();
    public static final ArrayList<String> d = new ArrayList<>();
    public static final ArrayList<Boolean> e = new ArrayList<>();
    public static boolean b;
    public static DismissCallback dismissCallback;

    public interface DismissCallback {
        void alertDismissed();
    }

    /** Release channel the version check asks about. */
    public static String b(boolean beta) {
        return beta ? "beta" : "latest";
    }

    /** Version check on a channel: the stand-in reaches no server, so it reports that and shows the results. */
    public static void a(Activity activity, String channel) {
        c.add("Version Upgrade Check");
        d.add("Version check not reachable");
        e.add(true);
        showDialog(activity);
    }

    /** Lists the checks; closing it sends the dismiss callback. */
    public static void showDialog(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < c.size(); i++) {
            text.append(i < e.size() && e.get(i) ? "\u2713 " : "\u2717 ").append(c.get(i));
            if (i < d.size())
                text.append(": ").append(d.get(i));
            text.append('\n');
        }
        new AlertDialog.Builder(activity).setTitle("Integration checks").setMessage(text.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> INSTANCE.sendCallbackIfExists()).show();
    }

    public void sendCallbackIfExists() {
        DismissCallback callback = dismissCallback;
        dismissCallback = null;
        if (callback != null)
            callback.alertDismissed();
    }
}
