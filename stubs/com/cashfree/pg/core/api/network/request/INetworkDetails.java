// Stand-in for the Cashfree PG SDK (not served): INetworkDetails, a source of the connectivity state.
package com.cashfree.pg.core.api.network.request;

public interface INetworkDetails {
    boolean isNetworkConnected();
}
