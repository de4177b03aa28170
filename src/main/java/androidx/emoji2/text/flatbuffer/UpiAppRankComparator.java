package androidx.emoji2.text.flatbuffer;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity;
import com.dorlera.cashfreesdk.ui.upi.UpiConstants;

import java.util.Comparator;
import java.util.Locale;

/**
 * Comparator chosen by kind. 1 orders the UPI apps of the Cashfree chooser by UpiConstants
 * rank of their upper-cased label (Google Pay first); unranked apps come last, in list order.
 */
public final class UpiAppRankComparator implements Comparator {
    public final Object owner;
    public final int kind;

    public UpiAppRankComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private int rank(ResolveInfo info) {
        // The label is loaded on every comparison, so sorting n apps loads labels about 2·n·log n
        // times.
        PackageManager pm = ((CFUPIPaymentActivity) this.owner).getPackageManager();
        // Locale.ROOT keeps the upper-casing the same whatever the device language, so labels
        // match the rank keys.
        String label = String.valueOf(info.loadLabel(pm)).toUpperCase(Locale.ROOT);
        Integer rank = UpiConstants.upiAppRanks.get(label);
        // Integer.compare handles MAX_VALUE without the overflow that subtraction would give.
        // Unranked apps keep list order only under a stable sort.
        return rank != null ? rank : Integer.MAX_VALUE;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(rank((ResolveInfo) first), rank((ResolveInfo) second));
    }
}
