// Stand-in for Google Mobile Ads AdapterStatus (not served): the state of one ad adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
