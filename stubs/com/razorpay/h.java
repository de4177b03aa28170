// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.h, receiver of a network reply.
package com.razorpay;

public interface h {
    void c(O response);
}
