// Stand-in for the Cashfree PG SDK (not served): ImageNetworkRequest, an HTTP GET of one image on the given executor.
package com.cashfree.pg.image_caching.network;

import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public final class ImageNetworkRequest {
    private final String url;
    private final ExecutorService executor;
    private ResponseListener listener;
    private INetworkChecks networkChecks;

    public ImageNetworkRequest(String url, ExecutorService executor) {
        this.url = url;
        this.executor = executor;
    }

    public void setResponseListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setNetworkChecks(INetworkChecks networkChecks) {
        this.networkChecks = networkChecks;
    }

    public void execute(String target) {
        executor.execute(() -> {
            listener.onStart();
            try {
                if (networkChecks != null && !networkChecks.isNetworkConnected()) {
                    listener.onNetworkNotConnected();
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(target == null ? url : target).openConnection();
                try {
                    int code = connection.getResponseCode();
                    boolean ok = code >= 200 && code < 300;
                    InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
                    byte[] body = in == null ? new byte[0] : readAll(in);
                    if (ok) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(body);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                listener.onErrorAfterRetry();
            } finally {
                listener.onFinish();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
