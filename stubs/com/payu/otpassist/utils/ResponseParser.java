// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.utils.ResponseParser, reply parsing and form encoding.
package com.payu.otpassist.utils;

import com.payu.otpassist.models.PaymentResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResponseParser {
    private ResponseParser() {
    }

    /** Objects absent from the reply stay null. */
    public static PaymentResponse parsePaymentResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        PaymentResponse result = new PaymentResponse();
        JSONObject status = json.optJSONObject("paymentStatus");
        if (status != null) {
            result.paymentStatus = new PaymentResponse.PaymentStatus();
            result.paymentStatus.status = opt(status, "status");
            result.paymentStatus.statusType = opt(status, "statusType");
            result.paymentStatus.referenceId = opt(status, "referenceId");
        }
        JSONObject enrollment = json.optJSONObject("enrollmentInfo");
        if (enrollment != null) {
            result.enrollmentInfo = new PaymentResponse.EnrollmentInfo();
            result.enrollmentInfo.firstName = opt(enrollment, "firstName");
            result.enrollmentInfo.lastName = opt(enrollment, "lastName");
            result.enrollmentInfo.otpRequired = enrollment.optBoolean("otpRequired");
        }
        JSONObject data = json.optJSONObject("responseData");
        if (data != null) {
            result.responseData = new PaymentResponse.ResponseData();
            result.responseData.submitOtpUrl = opt(data, "submitOtpUrl");
            result.responseData.issuerUrl = opt(data, "issuerUrl");
            result.responseData.acsTemplate = opt(data, "acsTemplate");
            JSONObject acs = data.optJSONObject("acsDetails");
            if (acs != null) {
                result.responseData.acsDetails = new PaymentResponse.AcsDetails();
                result.responseData.acsDetails.md = opt(acs, "md");
                result.responseData.acsDetails.paReq = opt(acs, "paReq");
                result.responseData.acsDetails.termUrl = opt(acs, "termUrl");
            }
        }
        return result;
    }

    private static String opt(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** "a=1&b=x%20y" to {a=1, b=x y}, in order. */
    public static HashMap<String, String> parseParams(String params) {
        HashMap<String, String> map = new LinkedHashMap<>();
        if (params == null)
            return map;
        for (String pair : params.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static String encodeParams(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
