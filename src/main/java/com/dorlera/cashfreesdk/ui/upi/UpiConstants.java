/*
 * Fixed lookup tables for the UPI flow: package names counted as known apps, transaction-id
 * strings treated as missing, and app name ranks.
 */
package com.dorlera.cashfreesdk.ui.upi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class UpiConstants {

    /**
     * Matched exactly and case-sensitively against selectedApp in CFUPIPaymentActivity.
     */
    public static final ArrayList<String> upiPackageNames = new ArrayList<String>(Arrays.asList(
            "com.google.android.apps.nbu.paisa.user",
            "net.one97.paytm",
            "com.phonepe.app",
            "in.org.npci.upiapp",
            "in.amazon.mShop.android.shopping"
    ));

    /**
     * Compared with a lowercased txnId, so entries must stay lowercase.
     */
    public static final ArrayList<String> invalidValueStrings = new ArrayList<String>(Arrays.asList(
            "null",
            "undefined"
    ));

    public static final HashMap<String,Integer> upiAppRanks = new HashMap<>();

    static {
        upiAppRanks.put("TEZ", 1);
        upiAppRanks.put("GOOGLE PAY",1);
        upiAppRanks.put("BHIM",2);
        upiAppRanks.put("PHONEPE",3);
        upiAppRanks.put("PAYTM",4);
        upiAppRanks.put("WHATSAPP",5);
    }

}
