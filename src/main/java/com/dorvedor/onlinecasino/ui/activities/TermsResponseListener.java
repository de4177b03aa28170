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

    public TermsResponseListener(TermsAndConditionActivity termsAndConditionActivity) {
        this.activity = termsAndConditionActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        TermsAndConditionActivity termsAndConditionActivity = this.activity;
        termsAndConditionActivity.progressDialog.dismiss();
        try {
            String string = new JSONObject(jSONObject.getString("terms_conditions")).getString("terms_conditions");
            if (TextUtils.equals(string, "")) {
                termsAndConditionActivity.noDataView.setVisibility(View.VISIBLE);
                termsAndConditionActivity.contentView.setVisibility(View.GONE);
                return;
            }
            termsAndConditionActivity.termsText.setText(Html.fromHtml(string));
            termsAndConditionActivity.termsText.setClickable(true);
            termsAndConditionActivity.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (JSONException e) {
            e.printStackTrace();
            termsAndConditionActivity.noDataView.setVisibility(View.VISIBLE);
            termsAndConditionActivity.contentView.setVisibility(View.GONE);
        }
    }
}
