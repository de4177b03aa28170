/*
 * Reacts to radio-button changes in two unrelated ways picked by mode. In mode 0 the payload is an
 * AddMoneyActivity: the checked button's text is matched against payment_name entries in its
 * paymentArray, and the match's status and currency data are copied onto the activity. The
 * listener then updates the PayStack views and the "you will pay" amount from the entered coins.
 * In any other mode the payload is a one-element String array that receives a fixed dispute
 * reason, and the input field is shown only for the "other" choice.
 */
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

    /**
     * payload must be an AddMoneyActivity when mode is 0 and a String[] of length at least 1
     * otherwise, or the casts below fail.
     */
    public PaymentSelectionListener(Object payload, EditText inputField, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.inputField = inputField;
    }

    public final int mode;
    public final Object payload;
    /**
     * In mode 0 this is the amount entry; in other modes it is the free-text reason field.
     */
    public final EditText inputField;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                AddMoneyActivity activity = (AddMoneyActivity) payload;

                activity.getClass();
                try {
                    // Stores the checked button on the activity so later steps read its label.
                    activity.selectedPaymentButton = activity.findViewById(checkedId);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    break;
                }


                try {
                    // The loop does not stop at a match, so if two entries share a payment_name
                    // the last one wins.
                    for (int i = 0; i < activity.paymentArray.length(); i++) {
                        try {
                            JSONObject jsonObject = activity.paymentArray.getJSONObject(i);
                            // Matching is by exact label text against payment_name.
                            if (TextUtils.equals(jsonObject.getString("payment_name"), activity.selectedPaymentButton.getText().toString())) {
                                activity.paymentName = activity.selectedPaymentButton.getText().toString();
                                activity.paymentStatus = jsonObject.getString("payment_status");
                                activity.currencyCode = jsonObject.getString("currency_code");
                                activity.currencySymbol = jsonObject.getString("currency_symbol");
                                // currency_point arrives as a string and is parsed to an int used
                                // as the divisor below.
                                activity.currencyPoint = Integer.parseInt(jsonObject.getString("currency_point"));
                                // Only the exact name "PayStack" shows the PayStack panel; every
                                // other method hides both PayStack views.
                                if (TextUtils.equals(activity.paymentName, "PayStack")) {
                                    activity.payStackView.setVisibility(View.VISIBLE);
                                    // The note is shown only when payment_status is exactly
                                    // "Test".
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

                                // Blank or whitespace-only input clears the amount line instead of
                                // computing one.
                                if (inputField.getText().toString().trim().length() > 0) {
                                    if (TextUtils.equals(activity.paymentName, "PayStack")){
                                        // PayStack uses integer division, so 250 coins at
                                        // currency_point 100 shows 2, dropping the half.
                                        activity.payAmountText.setText(activity.resources.getString(R.string.you_will_pay_) + " " + activity.currencySymbol + (Integer.parseInt(inputField.getText().toString().trim()) / activity.currencyPoint));
                                        // For the rupee symbol the plain text just set is replaced
                                        // by a spanned version.
                                        if (TextUtils.equals(activity.currencySymbol, "₹")){
                                            Typeface typeface = Typeface.DEFAULT;
                                            SpannableStringBuilder builderRes = new SpannableStringBuilder(activity.resources.getString(R.string.Rs));
                                            // Span covers only the first character of the Rs
                                            // resource string, with Typeface.DEFAULT.
                                            builderRes.setSpan(new CustomTypefaceSpan("", typeface), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                            activity.payAmountText.setText(TextUtils.concat(activity.resources.getString(R.string.you_will_pay_), " ", builderRes, String.valueOf((Integer.parseInt(inputField.getText().toString().trim()) / activity.currencyPoint))));
                                        }
                                    }else {
                                        // Other methods divide as doubles and keep two decimals:
                                        // 250 coins at currency_point 100 shows 2.50, with the
                                        // separator from the default locale.
                                        activity.payAmountText.setText(activity.resources.getString(R.string.you_will_pay_) + " " + activity.currencySymbol + String.format("%.2f", Double.parseDouble(inputField.getText().toString().trim()) / activity.currencyPoint));
                                        if (TextUtils.equals(activity.currencySymbol, "₹")){
                                            Typeface typeface = Typeface.DEFAULT;
                                            SpannableStringBuilder builderRes = new SpannableStringBuilder(activity.resources.getString(R.string.Rs));
                                            builderRes.setSpan(new CustomTypefaceSpan("", typeface), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                            activity.payAmountText.setText(TextUtils.concat(activity.resources.getString(R.string.you_will_pay_), " ", builderRes, String.format("%.2f", Double.parseDouble(inputField.getText().toString().trim()) / activity.currencyPoint)));
                                        }
                                    }
                                } else {
                                    activity.payAmountText.setText("");

                                }
                            }
                        } catch (JSONException e) {
                            // A bad entry is skipped and the scan goes on to the next one.
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            // A null hit inside the loop ends the whole scan.
                            break;
                        }
                    }
                } catch (NullPointerException e) {
                    // payment list not loaded yet
                    e.printStackTrace();
                }
                break;
            default:
                // Non-zero modes write the chosen reason into slot 0 of the shared array for the
                // caller to read.
                String[] selectedReason = (String[])payload;
                switch (checkedId) {
                    case R.id.er1:
                        selectedReason[0] = "Teammate upload wrong result.";
                        inputField.setVisibility(View.GONE);
                        break;
                    case R.id.er2:
                        selectedReason[0] = "Game not start by the teammate.";
                        inputField.setVisibility(View.GONE);
                        break;
                    // Choosing "other" leaves slot 0 unchanged; the reason is expected from the
                    // now visible field.
                    case R.id.other:
                        inputField.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other id hides the field and leaves the stored reason as it was.
                        inputField.setVisibility(View.GONE);
                        break;
                }
        }
    }
}
