/*
 * Enables or disables the given button as a watched field is edited, checking length only when the
 * activity's chosen method field is the mobile number one.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.dorvedor.onlinecasino.R;

public final class MobileNumberWatcher implements TextWatcher {
	public final WithdrawMoneyActivity activity;
	public final Button button;

	public MobileNumberWatcher(WithdrawMoneyActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // The check only applies when the selected method's field is "mobile no"; every other
        // method enables the button at once.
        if (TextUtils.equals(activity.withdrawMethodField, "mobile no")) {
            // Mobile numbers must have 7 to 15 digits
            if (s.length() < 7 || s.length() > 15) {
                // A length of 6 or 16 disables the button even when the amount is filled in.
                button.setEnabled(false);
                button.setBackgroundColor(activity.getResources().getColor(R.color.newdisablegreen));
            } else{

                // In range, the button is enabled only if amountEditText has text; with an empty
                // amount it keeps its current state, so a 10-digit entry alone changes nothing.
                if (!TextUtils.isEmpty(activity.amountEditText.getText().toString())) {
		            button.setEnabled(true);
		            button.setBackgroundColor(activity.getResources().getColor(R.color.newgreen));
	            }
            }
        } else {
            button.setEnabled(true);
            button.setBackgroundColor(activity.getResources().getColor(R.color.newgreen));
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
