package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.Response;

/** Reply to the add-money wallet order; it goes on like the other gateway orders (JsonHandler). */
public final class JsonSuccessHandler implements Response.Listener {
    public final AddMoneyHolder holder;
    public final int kind;

    public JsonSuccessHandler(AddMoneyHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // A new JsonHandler handles each reply. Its kind picks the branch, so kind 1 still goes to
        // Razorpay and kind 3 to Cashfree.
        new JsonHandler(holder, kind).onResponse(response);
    }
}
