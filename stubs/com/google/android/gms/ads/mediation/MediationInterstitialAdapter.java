// Stand-in for Google Mobile Ads MediationInterstitialAdapter (not served): marker of an adapter.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
