/*
 * Receives the Google Mobile Ads initialization-complete callback; the empty body means nothing
 * runs on the reported status.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads initialization result is ignored.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
