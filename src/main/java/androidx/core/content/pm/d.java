package androidx.core.content.pm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;

/**
 * Broadcast receiver of a screen, chosen by kind. 2: MyWalletActivity reloads itself on
 * "reload" (sent after a payment ends). Any other kind restarts its activity the same way.
 */
public final class d extends BroadcastReceiver {
    public final Object a;
    public final int b;

    public d(Object screen, int kind) {
        this.a = screen;
        this.b = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.b) {
            case 2:
                ((MyWalletActivity) this.a).refresh();
                return;
            default:
                Activity activity = (Activity) this.a;
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.startActivity(activity.getIntent());
                activity.overridePendingTransition(0, 0);
        }
    }
}
