// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.r, the cipher direction.
package com.razorpay;

public enum r {
    ENCRYPT, DECRYPT
}
