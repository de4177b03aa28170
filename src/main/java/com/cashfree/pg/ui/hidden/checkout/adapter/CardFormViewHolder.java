/*
 * Binds the views of a card payment form (holder name, number, expiry, cvv and a pay button) and
 * styles them from the theme colour. The constructor attaches focus listeners and text watchers;
 * each edit clears that field's error and, after the change, calls updateSubmitState, which
 * enables pay only when all four fields pass. Gaining focus instead calls showValidationErrors to
 * flag fields above the focused one. The expiry watcher keeps the previous text in a one-element
 * array shared between its before- and after-change callbacks.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.utils.CardUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayoutCompat cardBody;

    public final TextInputLayout holderLayout;
    public final TextInputEditText holderInput;

    public final TextInputLayout numberLayout;
    public final TextInputEditText numberInput;
    public final ImageView cardTypeIcon;

    public final TextInputLayout expiryLayout;
    public final TextInputEditText expiryInput;

    public final TextInputLayout cvvLayout;
    public final TextInputEditText cvvInput;

    public final MaterialButton payButton;

    public CardFormViewHolder(View view, CFTheme cfTheme) {
        super(view);

        cardBody = view.findViewById(R.id.ll_card_info_body);

        holderLayout = view.findViewById(R.id.til_card_holder);
        holderInput = view.findViewById(R.id.tie_card_holder);

        numberLayout = view.findViewById(R.id.til_card_number);
        numberInput = view.findViewById(R.id.tie_card_number);
        cardTypeIcon = view.findViewById(R.id.iv_card_type);

        expiryLayout = view.findViewById(R.id.til_card_date);
        expiryInput = view.findViewById(R.id.tie_card_date);

        cvvLayout = view.findViewById(R.id.til_card_cvv);
        cvvInput = view.findViewById(R.id.tie_card_cvv);

        payButton = view.findViewById(R.id.btn_card);
        // Pay starts disabled; only updateSubmitState turns it on, once every field passes.
        payButton.setEnabled(false);

        // The card type icon stays hidden until CardNumberWatcher finds a card type that has a
        // front image.
        cardTypeIcon.setVisibility(View.GONE);

        holderLayout.setErrorEnabled(false);
        numberLayout.setErrorEnabled(false);
        expiryLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);

        // colors and states are paired by index: enabled fields get theme-coloured hints and
        // disabled fields get gray, with the first matching state winning.
        int[] colors = new int[]{
                Color.parseColor(cfTheme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        ColorStateList myList = new ColorStateList(states, colors);
        holderLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        holderLayout.setHintTextColor(myList);

        numberLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        numberLayout.setHintTextColor(myList);

        expiryLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        expiryLayout.setHintTextColor(myList);

        cvvLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        cvvLayout.setHintTextColor(myList);

        // Focus types 0, 1 and 2 map to showValidationErrors(2), (3) and (4), so focusing the
        // number checks the name, expiry checks name and number, and cvv checks all three; the
        // holder field has no focus listener.
        numberInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));

        expiryInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));

        cvvInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));

        holderInput.addTextChangedListener(new ValidationTextWatcher(this, 0));

        numberInput.addTextChangedListener(new CardNumberWatcher(this));

        // Written by FormTextWatcher before each change and read after it, so the watcher can tell
        // whether characters were added.
        final String[] Oldinfo = new String[1];

        expiryInput.addTextChangedListener(new FormTextWatcher(0, this, Oldinfo));

        cvvInput.addTextChangedListener(new ValidationTextWatcher(this, 1));
    }

    /**
     * Disables pay first, then returns at the first failing check, so any bad field leaves it
     * disabled. The name and cvv need at least 3 characters after trimming, and the expiry must be
     * exactly 5 characters and pass CardUtil's MM/YY check. Example: an expiry of "12/2" is 4
     * characters, so pay stays off.
     */
    public static void updateSubmitState(CardFormViewHolder holder) {
        holder.payButton.setEnabled(false);
        AppCompatEditText holderInput = holder.holderInput;
        if (holderInput.getText() == null || holderInput.getText().toString().trim().length() < 3) {
            return;
        }
        AppCompatEditText numberInput = holder.numberInput;
        // Needs at least 14 digits once separators are removed; shorter card numbers never enable
        // paying.
        if (numberInput.getText() == null || CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() < 14) {
            return;
        }

        AppCompatEditText expiryInput = holder.expiryInput;
        if (expiryInput.getText() == null) {
            return;
        }
        // The expiry is not trimmed, so a stray space makes the length differ from the 5 of
        // "MM/YY".
        String expiry = expiryInput.getText().toString();
        if (expiry.length() != 5 || !CardUtil.isValidDateInMMYY(expiry)) {
            return;
        }

        AppCompatEditText cvvInput = holder.cvvInput;
        // Only a lower bound is enforced here; a cvv longer than 3 characters still passes.
        if (cvvInput.getText() == null || cvvInput.getText().toString().trim().length() < 3) {
            return;
        }
        holder.payButton.setEnabled(true);
    }

    // Shows errors only for the fields placed before the given one
    public final void showValidationErrors(int firstFieldIndexShouldShow) {

        if (1 == firstFieldIndexShouldShow) {
            return;
        }
        if (holderInput.getText() == null || holderInput.getText().toString().trim().length() < 3) {
            holderLayout.setError("Enter card holder's name.");
            holderLayout.setErrorEnabled(true);
        }

        if (2 == firstFieldIndexShouldShow) {
            return;
        }
        if (numberInput.getText() == null || CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() < 14) {
            numberLayout.setError("Enter a valid card number.");
            numberLayout.setErrorEnabled(true);
        }

        if (3 == firstFieldIndexShouldShow) {
            return;
        }
        // A null or wrong-length expiry gets the format message, while a 5-character value that
        // CardUtil rejects gets the valid-date message.
        if (expiryInput.getText() == null) {
            expiryLayout.setError("Expiry in MM/YY.");
            expiryLayout.setErrorEnabled(true);
        } else {
            String expiry = expiryInput.getText().toString();
            if (expiry.length() != 5) {
                expiryLayout.setError("Expiry in MM/YY.");
                expiryLayout.setErrorEnabled(true);
            } else if (!CardUtil.isValidDateInMMYY(expiry)) {
                expiryLayout.setError("Enter valid date in MM/YY.");
                expiryLayout.setErrorEnabled(true);
            }
        }
    }
}
