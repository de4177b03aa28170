// Stand-in for the Cashfree PG SDK (not served): UPISeamlessAdapter, the UPI app grid with a show-more toggle.
package com.cashfree.pg.ui.hidden.seamless.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;
import java.util.List;

public abstract class UPISeamlessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOLDED_COUNT = 4;

    /** Whether every app is shown. */
    public boolean n;
    public final List<CFUPIApp> apps = new ArrayList<>();
    public final List<CFUPIApp> shownApps = new ArrayList<>();

    /** Refills the shown apps: all of them, or the first few while folded. */
    public void b() {
        shownApps.clear();
        shownApps.addAll(n ? apps : apps.subList(0, Math.min(FOLDED_COUNT, apps.size())));
    }
}
