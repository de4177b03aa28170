// Stand-in for Google Mobile Ads CustomEventAdapter (not served): the custom-event adapter type.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public final class CustomEventAdapter implements MediationInterstitialAdapter {
}
