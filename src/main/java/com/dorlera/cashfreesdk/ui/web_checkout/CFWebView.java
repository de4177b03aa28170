/*
 * Shows the checkout pages and carries state the activity shares with it: analytics, whether the
 * action script has arrived, a customer ID and the script itself. loadPaymentForm fills the raw
 * HTML form template with an endpoint and the launch extras as hidden inputs, then loads the
 * result.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.webkit.WebView;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.analytics.model.AnalyticsPayload;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class CFWebView extends WebView {
    public AnalyticsPayload analytics;
    /**
     * showOtpUi and showCustIdUI open native UI only while this is true.
     */
    public boolean templateAvailable;
    public String customerId = "";
    /** Action script fetched from sdk-util-js; run with each checkAction call. */
    public String actionTemplate = "";
    public final String baseUrl = "";
    public CFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void loadPaymentForm(CFWebView view, Bundle extras) {
        // Any stage other than exactly "PROD", including null, selects the test endpoint.
        String url = "PROD".equals(extras.getString("stage")) ? view.getContext().getText(R.string.endpoint_prod).toString() : view.getContext().getText(R.string.endpoint_test).toString();
        final Resources resources = view.getResources();
        final InputStream inputStream = resources.openRawResource(R.raw.cashfree_pay_form);
        StringBuilder form = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            // Lines are joined with no separator, so the template must not depend on line breaks.
            while ((line = reader.readLine()) != null) {
                form.append(line);
            }
        } catch (IOException ex) {
        }

        StringBuilder hiddenInputs = new StringBuilder();
        for (String key : extras.keySet()) {
            // Keys starting with "_fb" are left out. Values are HTML-escaped, e.g. A&B becomes
            // A&amp;B, and a null value becomes the text null.
            if (!key.startsWith("_fb"))
                hiddenInputs.append(String.format("<input type=\"hidden\" name=\"%s\" value=\"%s\"/>", key, TextUtils.htmlEncode(String.valueOf(extras.get(key)))));
        }
        hiddenInputs.append("<input type=\"hidden\" name=\"hideHeader\" value=\"1\"/><input type=\"hidden\" name=\"appVersion\" value=\"1.4.9.5\"/>");

        // The template is a format string: the first %s takes the endpoint and the second takes
        // the inputs, so any literal percent sign in it must be written as %%.
        String filledForm = String.format(form.toString(), url, hiddenInputs.toString());
        Log.d("CFWebView", "Form " + url);
        view.loadDataWithBaseURL("", filledForm, "text/html", Xml.Encoding.UTF_8.name(), "");
    }



}
