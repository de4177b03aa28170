package com.dorvedor.onlinecasino.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.CustomTypefaceSpan;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public PaymentSelectionListener(Object obj, EditText editText, int type) {
        this.mode = type;
        this.payload = obj;
        this.amountField = editText;
    }

    public final int mode;
    public final Object payload;
    public final EditText amountField;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EditText editText = this.amountField;
        Object obj = this.payload;
        switch (mode) {
            case 0:
                AddMoneyActivity activity = (AddMoneyActivity) obj;
                int activityMode = AddMoneyActivity.mode;

                activity.getClass();
                try {
                    activity.selectedPaymentButton = activity.findViewById(checkedId);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    break;
                }


                try {
                    for (int i = 0; i < activity.paymentArray.length(); i++) {
                        try {
                            JSONObject jsonObject = activity.paymentArray.getJSONObject(i);
                            if (TextUtils.equals(jsonObject.getString("payment_name"), activity.selectedPaymentButton.getText().toString())) {
                                activity.paymentName = activity.selectedPaymentButton.getText().toString();
                                activity.paymentStatus = jsonObject.getString("payment_status");
                                activity.currencyCode = jsonObject.getString("currency_code");
                                activity.currencySymbol = jsonObject.getString("currency_symbol");
                                activity.currencyPoint = Integer.parseInt(jsonObject.getString("currency_point"));
                                if (TextUtils.equals(activity.paymentName, "PayStack")) {
                                    activity.payStackView.setVisibility(View.VISIBLE);
                                    if (TextUtils.equals(jsonObject.getString("payment_status"), "Test")) {
                                        activity.payStackNoteText.setVisibility(View.VISIBLE);
                                        activity.payStackNoteText.setText(activity.resources.getString(R.string.paystack_note));
                                    }else
                                        activity.payStackNoteText.setVisibility(View.GONE);
                                }
                                else {
                                    activity.payStackView.setVisibility(View.GONE);
                                    activity.payStackNoteText.setVisibility(View.GONE);
                                }

                                if (editText.getText().toString().trim().length() > 0) {
                                    if (TextUtils.equals(activity.paymentName, "PayStack")){
                                        activity.payAmountText.setText(activity.resources.getString(R.string.you_will_pay_) + " " + activity.currencySymbol + (Integer.parseInt(editText.getText().toString().trim()) / activity.currencyPoint));
                                        if (TextUtils.equals(activity.currencySymbol, "₹")){
                                            Typeface typeface = Typeface.DEFAULT;
                                            SpannableStringBuilder builderRes = new SpannableStringBuilder(activity.resources.getString(R.string.Rs));
                                            builderRes.setSpan(new CustomTypefaceSpan("", typeface), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                            activity.payAmountText.setText(TextUtils.concat(activity.resources.getString(R.string.you_will_pay_), " ", builderRes, String.valueOf((Integer.parseInt(editText.getText().toString().trim()) / activity.currencyPoint))));
                                        }
                                    }else {
                                        activity.payAmountText.setText(activity.resources.getString(R.string.you_will_pay_) + " " + activity.currencySymbol + String.format("%.2f", Double.parseDouble(editText.getText().toString().trim()) / activity.currencyPoint));
                                        if (TextUtils.equals(activity.currencySymbol, "₹")){
                                            Typeface typeface = Typeface.DEFAULT;
                                            SpannableStringBuilder builderRes = new SpannableStringBuilder(activity.resources.getString(R.string.Rs));
                                            builderRes.setSpan(new CustomTypefaceSpan("", typeface), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                            activity.payAmountText.setText(TextUtils.concat(activity.resources.getString(R.string.you_will_pay_), " ", builderRes, String.format("%.2f", Double.parseDouble(editText.getText().toString().trim()) / activity.currencyPoint)));
                                        }
                                    }
                                } else {
                                    activity.payAmountText.setText("");

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (NullPointerException e) {
                    // payment list not loaded yet
                    e.printStackTrace();
                }
                break;
            default:
                int contestMode = SelectedMyContestActivity.mode;
                String[] strArr = (String[])obj;
                switch (checkedId) {
                    case R.id.er1:
                        strArr[0] = "Teammate upload wrong result.";
                        editText.setVisibility(View.GONE);
                        break;
                    case R.id.er2:
                        strArr[0] = "Game not start by the teammate.";
                        editText.setVisibility(View.GONE);
                        break;
                    case R.id.other:
                        editText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        editText.setVisibility(View.GONE);
                        break;
                }
        }
    }
}
