/*
 * Serves three text fields, chosen by type: 0 formats the expiry of a CardFormViewHolder, 1 does
 * the same for a CardView, and any other value saves a LudoActivity's search text through a
 * SharedPreferences editor. For the two expiry types, extra is a one-element String array:
 * beforeTextChanged stores the text as it was, and afterTextChanged compares its length with the
 * new text to decide whether to add "/".
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;
import com.dorvedor.onlinecasino.ui.activities.LudoActivity;

public final class FormTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;
    /**
     * A String[1] holding the previous text for types 0 and 1, and a SharedPreferences.Editor for
     * the search type.
     */
    public final Object extra;

    public FormTextWatcher(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    private void handleTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                ((CardFormViewHolder) target).expiryLayout.setErrorEnabled(false);
                break;
            // Type 1 reaches this branch, because the search type never calls this method.
            default:
                ((CardView) target).expiryInputLayout.setErrorEnabled(false);
        }
    }

    // Appends "/" after the month once two digits are typed
    private void handleAfterTextChanged(Editable s) {
        switch (type) {
            case 0: {
                String[] result = (String[]) extra;
                String oldS = result[0];
                // The slash is added only when text grew and is now exactly 2 characters: "1"
                // becoming "12" turns into "12/" with the cursor at 3. Deleting from "12/" to "12"
                // shrinks the text, so no slash is added again and the user can erase it. The
                // setText call fires this watcher again, and that pass, with 3 characters, goes on
                // to the validation call.
                if (oldS.length() < s.length() && s.length() == 2) {
                    ((CardFormViewHolder) target).expiryInput.setText(s + "/");
                    ((CardFormViewHolder) target).expiryInput.setSelection(3);
                } else {
                    CardFormViewHolder.updateSubmitState((CardFormViewHolder) target);
                }
                break;
            }
            default: {
                String[] result = (String[]) extra;
                String oldS = result[0];
                if (oldS.length() < s.length() && s.length() == 2) {
                    ((CardView) target).expiryInput.setText(s + "/");
                    ((CardView) target).expiryInput.setSelection(3);
                } else {
                    CardView.validateFields((CardView) target);
                }
                break;
            }
        }

    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Both expiry types record the text before the change; the search type keeps no snapshot.
        switch (type) {
            case 0:
                String[] Oldinfo = (String[]) extra;
                Oldinfo[0] = s.toString();
                break;
            case 1:
                String[] Oldinfo2 = (String[]) extra;
                Oldinfo2[0] = s.toString();
                break;
            default:

                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                handleTextChanged(s, start, before, count);
                break;
            case 1:
                handleTextChanged(s, start, before, count);
                break;
            default:
                // Stores the current search text on every change, or a fixed string of asterisks
                // when the field is empty; apply writes in the background without blocking typing.
                LudoActivity activity = (LudoActivity) target;
                if (activity.searchEditText.getText().toString().length() > 0) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) extra;
                    editor.putString("searchdata", activity.searchEditText.getText().toString());
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) extra;
                    editor.putString("searchdata", "***********");
                    editor.apply();
                }
                break;
        }


    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                handleAfterTextChanged(s);
                break;
            case 1:
                handleAfterTextChanged(s);
                break;
            // The search type does nothing after a change; its work is done in onTextChanged.
            default:
                break;
        }

    }
}
