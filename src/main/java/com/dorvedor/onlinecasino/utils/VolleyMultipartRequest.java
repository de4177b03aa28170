/*
 * Builds a multipart/form-data body by hand and hands the raw response to a listener. getBody
 * writes every text parameter and then every DataPart from getByteData. Each part sits behind the
 * boundary that getBodyContentType announces, and the body closes with the end boundary.
 * Subclasses supply the parts by overriding getParams and getByteData.
 */
package com.dorvedor.onlinecasino.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: the text fields from getParams and the files from getByteData.
 * The listener gets the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";
    /**
     * There is one boundary per request instance; the header and the body must use this same
     * value, or the receiver cannot split the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A text part with key "name" and value "Ann" is written as --boundary CRLF,
                    // then Content-Disposition: form-data; name="name" CRLF CRLF, then Ann CRLF.
                    // The blank line separates the part's headers from its content.
                    dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
                    // Values go out as UTF-8 bytes; String.valueOf turns a null value into the
                    // text "null".
                    dos.write(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                    dos.writeBytes(LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
                    // File parts also carry the filename and a Content-Type line before the blank
                    // line and the raw bytes.
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    dos.writeBytes("Content-Type: " + part.getType() + LINE_END + LINE_END);
                    dos.write(part.getContent());
                    dos.writeBytes(LINE_END);
                }
            }
            // The closing delimiter is the boundary followed by two hyphens, and it must come
            // after the last part.
            dos.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The files to send, by form field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Without an override there are no file parts, and the body holds only the text fields and
        // the closing boundary.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The whole response is passed on unparsed, with a cache entry built from its headers;
            // any exception becomes a ParseError for the error listener.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file of the form: its name, bytes and MIME type. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String name, byte[] data) {
            // Without a MIME type, the part is sent as application/octet-stream.
            this(name, data, "application/octet-stream");
        }

        public DataPart(String name, byte[] data, String mimeType) {
            fileName = name;
            // The byte array is kept as given, not copied, so any change made to it before the
            // body is built is what gets sent.
            content = data;
            type = mimeType;
        }

        public String getFileName() { return fileName; }
        public byte[] getContent() { return content; }
        public String getType() { return type; }
    }
}
