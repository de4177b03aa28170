// Stand-in for Google Mobile Ads InitializationStatus (not served): status of each ad adapter.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
