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
public final class ReloadReceiver extends BroadcastReceiver {
    public final Object screen;
    public final int kind;

    public ReloadReceiver(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 2:
                ((MyWalletActivity) this.screen).refresh();
                return;
            default:
                Activity activity = (Activity) this.screen;
                activity.finish();
                // Transitions of 0, 0 drop the exit and enter animations, so the restart looks
                // like a reload. The restart reuses the old intent, so its extras carry over.
                activity.overridePendingTransition(0, 0);
                activity.startActivity(activity.getIntent());
                activity.overridePendingTransition(0, 0);
        }
    }
}
