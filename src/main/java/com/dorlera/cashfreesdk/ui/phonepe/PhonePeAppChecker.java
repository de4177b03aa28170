package com.dorlera.cashfreesdk.ui.phonepe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.dorlera.cashfreesdk.storage.wrapper.StorageManager;

import java.util.List;

public class PhonePeAppChecker {

    /**
     * coreUrl is compared to "TEST" as a stage name, not parsed as a URL; a null value throws
     * before any lookup.
     */
    public static boolean isPhonePeReady(Context context, String coreUrl, StorageManager masterStorage) {
        String phonePePackage;
        if(coreUrl.equalsIgnoreCase("TEST")){
            phonePePackage = "com.phonepe.app.preprod";
        } else {
            phonePePackage = "com.phonepe.app";
        }
        PackageInfo packageInfo = null;
        // Stays -1 when the package is missing; the version code is stored only after a successful
        // lookup.
        long packageVerCode = -1;
        try {
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(phonePePackage, PackageManager.GET_ACTIVITIES);
            packageVerCode = packageInfo.versionCode;
            Log.d("phonePeVersionCode", String.valueOf(packageVerCode));
            // store PhonePe version code
            masterStorage.put("phonePeVersionCode", String.valueOf(packageVerCode));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PHONEPE :", "failed to get package info for package name = {"+phonePePackage+"}, exception message = {"+e.getMessage()+"}");
        }

        if (packageInfo == null) {
            return false;
        } else {
            // Strictly greater: code 94033 returns false, while 94034 goes on to the resolver
            // check.
            if (packageVerCode > 94033) { // PhonePe version code must be newer than 94033
                Uri uri = Uri.parse("upi://pay");
                Intent upiIntent = new Intent();
                upiIntent.setData(uri);
                List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (pkgAppsList != null) {
                    for (ResolveInfo resolveInfo : pkgAppsList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        // matches treats the resolver's package name as a regular expression that
                        // must match the whole target package name.
                        if (packageName != null && !packageName.isEmpty() && phonePePackage.matches(packageName)) {
                            return true; // Check UPI Intent PhonePe is present
                        }
                    }
                }
            }
        }
        return false;
    }
}
