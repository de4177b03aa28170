// Stand-in for the Cashfree PG SDK (not served): CFUPIUtil, the lookup of installed UPI apps.
package com.cashfree.pg.core.api.utils;

import java.util.ArrayList;

public final class CFUPIUtil {
    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList upiApps);
    }
}
