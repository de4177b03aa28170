// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.O, a network reply (a = status code, b = body).
package com.razorpay;

public class O {
    public int a;
    public String b;

    public O(int code, String body) {
        this.a = code;
        this.b = body;
    }
}
