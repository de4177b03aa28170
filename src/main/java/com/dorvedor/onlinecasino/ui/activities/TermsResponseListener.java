/*
 * Fills the terms screen from the server's reply. The HTML terms are shown in termsText with
 * tappable links. When the text is empty or the reply cannot be parsed, the no-data view replaces
 * the content.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TermsResponseListener implements Response.Listener {

    public final TermsAndConditionActivity activity;

    public TermsResponseListener(TermsAndConditionActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // The dialog is closed before parsing, so it goes away on every path, including the empty
        // and error ones.
        activity.progressDialog.dismiss();
        try {
            // The outer terms_conditions value is itself a JSON string; it is parsed again to
            // reach the inner terms_conditions text.
            String terms = new JSONObject(json.getString("terms_conditions")).getString("terms_conditions");
            if (TextUtils.equals(terms, "")) {
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                return;
            }
            activity.termsText.setText(Html.fromHtml(terms));
            activity.termsText.setClickable(true);
            // Making the view clickable and giving it LinkMovementMethod lets links in the HTML
            // respond to taps.
            activity.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (JSONException e) {
            e.printStackTrace();
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.GONE);
        }
    }
}
