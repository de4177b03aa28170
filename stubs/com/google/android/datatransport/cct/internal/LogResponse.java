// Stand-in for datatransport-cct LogResponse: the server's wait before the next upload (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    private final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads {"nextRequestWaitMillis": N}; N may be a number or a string. */
    public static LogResponse fromJson(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null; ) {
            text.append(line);
        }
        try {
            JSONObject json = new JSONObject(text.toString());
            if (!json.has("nextRequestWaitMillis")) {
                throw new IOException("Response is missing nextRequestWaitMillis field.");
            }
            return new LogResponse(Long.parseLong(json.getString("nextRequestWaitMillis")));
        } catch (JSONException | NumberFormatException e) {
            throw new IOException("Malformed response", e);
        }
    }

    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
