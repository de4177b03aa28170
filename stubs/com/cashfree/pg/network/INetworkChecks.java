// Stand-in for the Cashfree PG SDK (not served): INetworkChecks, asked before a request goes out.
package com.cashfree.pg.network;

public interface INetworkChecks {
    boolean isNetworkConnected();
}
