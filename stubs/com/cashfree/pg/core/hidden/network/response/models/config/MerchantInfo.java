// Stand-in for the Cashfree PG SDK (not served): MerchantInfo, part of the checkout configuration the SDK fetches for an order.
package com.cashfree.pg.core.hidden.network.response.models.config;

public final class MerchantInfo {
}
