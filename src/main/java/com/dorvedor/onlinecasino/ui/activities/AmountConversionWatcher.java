/*
 * Keeps a converted-amount preview and a submit button in step with the text of a watched field.
 * On each change, a non-empty entry is parsed, divided by the activity's currencyPoint and shown
 * to two decimals after the currency symbol. An empty entry clears the preview and greys out and
 * disables the button. It reads views and values held on WithdrawMoneyActivity, which must be set
 * before typing starts.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.Button;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.CustomTypefaceSpan;

public final class AmountConversionWatcher implements TextWatcher {

	public final WithdrawMoneyActivity activity;
	public final Button button;

	public AmountConversionWatcher(WithdrawMoneyActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Non-empty text always turns the background green, but it enables the button only if
		// withdrawFieldEditText also has text; otherwise the enabled state stays as it was.
		if (s.length() > 0) {

			if (!TextUtils.isEmpty(activity.withdrawFieldEditText.getText().toString())) {
				button.setEnabled(true);

			}
			button.setBackgroundColor(activity.getResources().getColor(R.color.newgreen));
			// Example: an entry of 100 with a currency point of 4 shows 25.00. Input that is not a
			// number, such as ".", throws NumberFormatException here.
			activity.youWillGetText.setText(TextUtils.concat(activity.resources.getString(R.string.you_will_get_), " ", activity.currencySymbol,
					String.format("%.2f",

							(Double.parseDouble(String.valueOf(s)) / activity.currencyPoint))));


			// For this one symbol the plain preview set above is replaced. The symbol text comes
			// from R.string.Rs with Typeface.DEFAULT spanned over its first character, so that
			// string must not be empty.
			if (TextUtils.equals(activity.currencySymbol, "\u20b9")) {

				Typeface font = Typeface.DEFAULT;

				String rupeeSign = activity.resources.getString(R.string.Rs);
				SpannableStringBuilder spannable_string = new SpannableStringBuilder(rupeeSign);

				CustomTypefaceSpan typeface_custom_span = new CustomTypefaceSpan("", font);
				spannable_string.setSpan(typeface_custom_span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				activity.youWillGetText.setText(TextUtils.concat(Html.fromHtml(activity.getString(R.string.you_will_get_)), " ", spannable_string, Html.fromHtml(String.format("%.2f",
						(Double.parseDouble(String.valueOf(s)) / activity.currencyPoint)))));
				activity.youWillGetText.setClickable(true);
				activity.youWillGetText.setMovementMethod(LinkMovementMethod.getInstance());
			}
		} else {
			activity.youWillGetText.setText("");
			button.setEnabled(false);
			button.setBackgroundColor(activity.getResources().getColor(R.color.newdisablegreen));
		}

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}
}
