package androidx.constraintlayout.core.state;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;

/**
 * One Volley error listener for many requests (join match = 23, Ludo follow = 27, and the
 * screens' own requests). Every kind only logs "error" plus the message under "**VolleyError",
 * so no request is retried and no screen changes from here.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {
    public final int kind;

    public VolleyErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // kind is not read. Each call starts a fresh builder, so one error's text never carries
        // into the next.
        AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
    }
}
