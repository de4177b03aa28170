// Stand-in for the Cashfree PG SDK (not served): CFUPIUtil, the lookup of installed UPI apps.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;

public final class CFUPIUtil {
    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList upiApps);
    }

    /** The apps that answer a upi://pay link (id = package name). */
    public static void getInstalledUPIApps(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            // Empty icon here, unlike the SDK, which sends it Base64-encoded.
            apps.add(new CFUPIApp(info.activityInfo.packageName, String.valueOf(info.loadLabel(pm)), ""));
        }
        callback.onUPIAppsFetched(apps);
    }
}
