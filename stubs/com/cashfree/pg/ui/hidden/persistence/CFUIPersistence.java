// Stand-in for the Cashfree PG SDK (not served): CFUIPersistence, the checkout's stored state (kept in memory).
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.ui.hidden.checkout.QuickCheckout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CFUIPersistence {
    private static final CFUIPersistence INSTANCE = new CFUIPersistence();

    private final Map<CFSession.Environment, QuickCheckout> quickCheckouts = new ConcurrentHashMap<>();
    private volatile boolean quickCheckoutShown;

    public static CFUIPersistence getInstance() {
        return INSTANCE;
    }

    public QuickCheckout getQuickCheckoutData(CFSession.Environment environment) {
        return quickCheckouts.get(environment);
    }

    public void setQuickCheckoutData(CFSession.Environment environment, QuickCheckout quickCheckout) {
        quickCheckouts.put(environment, quickCheckout);
    }

    public boolean getQuickCheckoutShown() {
        return quickCheckoutShown;
    }

    public void setQuickCheckoutShown(boolean shown) {
        quickCheckoutShown = shown;
    }
}
