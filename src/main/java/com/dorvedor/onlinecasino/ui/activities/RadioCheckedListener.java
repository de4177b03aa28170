/*
 * One RadioGroup listener serves four screens, and the constructor's mode says what the target
 * really is and how a checked id is used. Modes 0 and 2 treat the checked id as an index into the
 * activity's languageList and store the first key of that entry as languageCode, which
 * ChooseLanguageClickListener later persists. Mode 1 shows or hides a TextInputLayout. Any other
 * mode serves WithdrawMoneyActivity: it finds the chosen method in withdrawMethods, copies its
 * currency settings onto the activity, refreshes the payout preview and the account field, then
 * rewrites the withdraw-to label.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.CustomTypefaceSpan;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Holds either an activity or a view; each branch casts it to the type its mode expects, so
     * pairing a mode with the wrong target throws ClassCastException on the first change.
     */
    public final KeyEvent.Callback target;

    public RadioCheckedListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                ChooseLanguageActivity chooseLanguageActivity = (ChooseLanguageActivity) target;
                try {
                    // Radio button ids must equal positions in languageList: checkedId 2 reads the
                    // third entry. An id past the end or a non-object entry raises JSONException,
                    // which is printed and leaves languageCode as it was.
                    JSONObject languageEntry = chooseLanguageActivity.languageList.getJSONObject(checkedId);
                    // The code is the entry's first key and its value is ignored; an entry with no
                    // keys makes next() throw NoSuchElementException, which the JSONException
                    // catch does not handle.
                    String languageCode = languageEntry.keys().next();
                    chooseLanguageActivity.languageCode = languageCode;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // Only the pw2 button hides the field; every other checked id, including -1 when
                // the group is cleared, shows it.
                if (checkedId == R.id.pw2) {
                    textInputLayout.setVisibility(View.GONE);
                    return;
                } else {
                    textInputLayout.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                SelectedLanguageActivity selectedLanguageActivity = (SelectedLanguageActivity) target;
                try {
                    // Same lookup as mode 0, applied to SelectedLanguageActivity's own list and
                    // languageCode.
                    JSONObject languageEntry = selectedLanguageActivity.languageList.getJSONObject(checkedId);
                    String languageCode = languageEntry.keys().next();
                    selectedLanguageActivity.languageCode = languageCode;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                WithdrawMoneyActivity withdrawMoneyActivity = (WithdrawMoneyActivity) target;
                // If no view has checkedId the button becomes null, the NullPointerException
                // caught below skips the whole lookup, and the label at the end keeps the previous
                // withdrawMethod.
                withdrawMoneyActivity.withdrawMethodButton = withdrawMoneyActivity.findViewById(checkedId);
                try {
                    withdrawMoneyActivity.withdrawMethod = withdrawMoneyActivity.withdrawMethodButton.getText().toString();
                    int length = withdrawMoneyActivity.withdrawMethods.length();
                    // The loop does not stop at a match, so if several entries share the same
                    // withdraw_method the last one's settings win. A JSONException on one entry
                    // only skips that entry.
                    for (int index = 0; index < length; index++) {
                        try {
                            JSONObject methodEntry = withdrawMoneyActivity.withdrawMethods.getJSONObject(index);
                            if (TextUtils.equals(methodEntry.getString("withdraw_method"), withdrawMoneyActivity.withdrawMethod)) {
                                // The account field is emptied on each match, so a value typed for
                                // the old method does not carry over.
                                withdrawMoneyActivity.withdrawFieldEditText.setText("");
                                withdrawMoneyActivity.currencySymbol = methodEntry.getString("currency_symbol");
                                // currencyPoint is the divisor from the entered amount to the
                                // payout, read as a string and parsed to int.
                                withdrawMoneyActivity.currencyPoint = Integer.parseInt(methodEntry.getString("withdraw_method_currency_point"));
                                if (withdrawMoneyActivity.amountEditText.getText().toString().trim().length() > 0) {
                                    TextView payoutText = withdrawMoneyActivity.youWillGetText;
                                    String youWillGetLabel = withdrawMoneyActivity.resources.getString(R.string.you_will_get_);
                                    String currencySymbol = withdrawMoneyActivity.currencySymbol;
                                    Object[] payoutArgs = new Object[1];
                                    // Payout is amount divided by currencyPoint, formatted to two
                                    // decimals in the default locale: amount 250 with
                                    // currencyPoint 100 gives 2.50, shown as the label, a space,
                                    // the symbol, then 2.50.
                                    payoutArgs[0] = Double.valueOf(Double.parseDouble(withdrawMoneyActivity.amountEditText.getText().toString().trim()) / withdrawMoneyActivity.currencyPoint);
                                    String payout = String.format("%.2f", payoutArgs);
                                    payoutText.setText(TextUtils.concat(youWillGetLabel, " ", currencySymbol, payout));
                                    // For the rupee symbol the plain text is replaced: the label
                                    // is parsed as HTML, and the R.string.Rs text gets a
                                    // CustomTypefaceSpan with Typeface.DEFAULT over its first
                                    // character. Link movement makes any links in the HTML label
                                    // clickable.
                                    if (TextUtils.equals(withdrawMoneyActivity.currencySymbol, "₹")) {
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(withdrawMoneyActivity.resources.getString(R.string.Rs));
                                        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", Typeface.DEFAULT), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        TextView rupeePayoutText = withdrawMoneyActivity.youWillGetText;
                                        Spanned youWillGetHtml = Html.fromHtml(withdrawMoneyActivity.getString(R.string.you_will_get_));
                                        Object[] rupeePayoutArgs = new Object[1];
                                        rupeePayoutArgs[0] = Double.valueOf(Double.parseDouble(withdrawMoneyActivity.amountEditText.getText().toString().trim()) / withdrawMoneyActivity.currencyPoint);
                                        String rupeePayout = String.format("%.2f", rupeePayoutArgs);
                                        Spanned rupeePayoutHtml = Html.fromHtml(rupeePayout);
                                        CharSequence[] rupeePayoutParts = new CharSequence[4];
                                        rupeePayoutParts[0] = youWillGetHtml;
                                        rupeePayoutParts[1] = " ";
                                        rupeePayoutParts[2] = spannableStringBuilder;
                                        rupeePayoutParts[3] = rupeePayoutHtml;
                                        rupeePayoutText.setText(TextUtils.concat(rupeePayoutParts));
                                        withdrawMoneyActivity.youWillGetText.setClickable(true);
                                        withdrawMoneyActivity.youWillGetText.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                } else {
                                    // With an empty or blank amount the preview is cleared rather
                                    // than showing 0.00.
                                    withdrawMoneyActivity.youWillGetText.setText("");
                                }
                                try {
                                    // withdrawMethodField is stored even when it matches none of
                                    // the four known values; in that case the hint and input type
                                    // from the previous method stay.
                                    withdrawMoneyActivity.withdrawMethodField = methodEntry.getString("withdraw_method_field");
                                    if (TextUtils.equals(methodEntry.getString("withdraw_method_field"), "mobile no")) {
                                        withdrawMoneyActivity.withdrawFieldLayout.setHint(withdrawMoneyActivity.resources.getString(R.string.mobile_number));
                                        withdrawMoneyActivity.withdrawFieldEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                                    } else if (TextUtils.equals(methodEntry.getString("withdraw_method_field"), "email")) {
                                        withdrawMoneyActivity.withdrawFieldLayout.setHint(withdrawMoneyActivity.resources.getString(R.string.email));
                                        withdrawMoneyActivity.withdrawFieldEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    } else if (TextUtils.equals(methodEntry.getString("withdraw_method_field"), "UPI ID")) {
                                        withdrawMoneyActivity.withdrawFieldLayout.setHint(withdrawMoneyActivity.resources.getString(R.string.upi_id));
                                        withdrawMoneyActivity.withdrawFieldEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    } else if (TextUtils.equals(methodEntry.getString("withdraw_method_field"), "Wallet Address")) {
                                        withdrawMoneyActivity.withdrawFieldLayout.setHint(withdrawMoneyActivity.resources.getString(R.string.withdraw_wallet_address));
                                        withdrawMoneyActivity.withdrawFieldEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                TextView withdrawToText = withdrawMoneyActivity.withdrawToText;
                StringBuilder sb = new StringBuilder();
                // The label is rebuilt on every change, from R.string.withdraw_to_ and a space
                // handed to AppHelper.appendResourceString, followed by the current
                // withdrawMethod.
                AppHelper.appendResourceString(withdrawMoneyActivity.resources, R.string.withdraw_to_, sb, " ");
                sb.append(withdrawMoneyActivity.withdrawMethod);
                withdrawToText.setText(sb.toString());
                return;
        }
    }
}
