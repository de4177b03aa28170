/*
 * Volley POST request that sends the given parameter map as a URL-encoded form body, along with
 * the given headers. Volley calls getParams to build the body, and each call logs only the
 * parameter names, never their values.
 */
package com.dorlera.cashfreesdk.network.volley;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.Iterator;
import java.util.Map;

public final class PostStringRequest extends StringRequest {
    public final Map requestParams;
    public final Map requestHeaders;

    public PostStringRequest(String url, PostResponseListener listener, PostErrorListener errorListener, Map headers, Map params) {
        super(Request.Method.POST, url, listener, errorListener);
        this.requestHeaders = headers;
        this.requestParams = params;
    }

    @Override
    public final Map getHeaders() {
        // Returns the headers map exactly as passed to the constructor.
        return this.requestHeaders;
    }

    @Override
    public final Map getParams() {
        PaymentLogger.logInfo("VolleyRestImpl","Body Params");
        // keySet is called directly, so the params map must not be null, and each key is cast to
        // String.
        Iterator iterator = (this.requestParams.keySet()).iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            PaymentLogger.logInfo("VolleyRestImpl",String.format("%s", key));
        }
        return this.requestParams;
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
