package androidx.core.text;

import android.content.Context;

import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;
import com.dorlera.cashfreesdk.core.api.client.ApiClient;
import com.dorlera.cashfreesdk.network.volley.VolleyRestImpl;

import java.util.HashMap;

/**
 * Base of the Cashfree SDK's order APIs: the payment server's base URL for a stage, the
 * authorization headers for an order token, and the client the calls go through.
 */
public class OrderApiBase {
    /** Payment server of this build (the stand-in server on this machine). */
    private static final String BASE_URL = "http://127.0.0.1:8090/";

    /**
     * Base URL for the stage ("TEST" or "PROD"); it ends in "/". Both stages talk to the same
     * server; the callers add "billpay/" for TEST themselves.
     */
    public static String baseUrl(String stage) {
        // stage is not read; "TEST" and "PROD" get the same string.
        return BASE_URL;
    }

    /** Headers sent with an order call: the order token as a bearer token. */
    public static HashMap<String, String> authHeaders(String token) {
        // A new map per call, so callers can add their own headers to it.
        HashMap<String, String> headers = new HashMap<>();
        // A null token becomes the text "Bearer null", because of string concatenation.
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    /** Posts go out as form posts and fetches as GETs, both through Volley. */
    public ApiClient client() {
        // Both methods of the returned client share this one VolleyRestImpl.
        final VolleyRestImpl rest = new VolleyRestImpl();
        return new ApiClient() {
            @Override
            public void sendRequest(Context context, String url, HashMap<String, String> headers, HashMap<String, String> params,
                                    ApiSuccessListener successListener, ApiErrorListener errorListener) {
                // Headers and params go only with posts; fetch takes neither, so a GET from here
                // sends no Authorization header.
                rest.sendPostRequest(context, url, headers, params, successListener, errorListener);
            }

            @Override
            public void fetch(Context context, String url, ApiSuccessListener successListener, ApiErrorListener errorListener) {
                rest.sendGetRequest(context, url, successListener, errorListener);
            }
        };
    }
}
