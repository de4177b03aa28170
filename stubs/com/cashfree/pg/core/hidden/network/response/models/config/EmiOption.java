// Stand-in for the Cashfree PG SDK (not served): EmiOption, a bank's EMI plans.
package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

public final class EmiOption {
    private final List<Scheme> schemes;

    public EmiOption(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }
}
