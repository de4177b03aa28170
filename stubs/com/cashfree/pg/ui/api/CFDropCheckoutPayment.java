// Stand-in for the Cashfree PG SDK (not served): CFDropCheckoutPayment, a session paid through the SDK's own checkout screens.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;

public final class CFDropCheckoutPayment {
    private final CFSession session;
    private final CFPaymentComponent paymentComponent;

    private CFDropCheckoutPayment(CFSession session, CFPaymentComponent paymentComponent) {
        this.session = session;
        this.paymentComponent = paymentComponent;
    }

    public CFSession getCfSession() {
        return session;
    }

    public CFPaymentComponent getPaymentComponent() {
        return paymentComponent;
    }

    public static final class CFDropCheckoutPaymentBuilder {
        private CFSession session;
        private CFPaymentComponent paymentComponent;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentComponent) {
            this.paymentComponent = paymentComponent;
            return this;
        }

        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session, paymentComponent);
        }
    }
}
