package com.dorvedor.onlinecasino.ui.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads initialization result is ignored, and the only effect is loading HomeActivity's class.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int marker = HomeActivity.initMarker;
    }
}
