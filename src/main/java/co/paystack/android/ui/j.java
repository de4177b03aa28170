/*
 * Focus listener that serves six kinds of target, picked by kind. Kind 0 calls CardActivity.h on
 * every focus change. Kind 1 shows or hides a ClearTextIcon, and kind 2 drives a
 * DropdownArrowIcon's end icon. Kinds 3 and 4 and every other value handle three Material text
 * views with the same three steps: animate, validate on blur, then pass the event to the view's
 * own listener.
 */
package co.paystack.android.ui;

import android.view.View;

import com.google.android.material.textfield.DropdownArrowIcon;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.MaterialMultiAutoCompleteTextView;

public final class j implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public j(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // hasFocus and the boolean that h returns are both ignored, so the call runs on
                // gain and on loss alike.
                CardActivity.h(((CardActivity)target));
                return;
            case 1: {
                com.google.android.material.textfield.ClearTextIcon delegate = (com.google.android.material.textfield.ClearTextIcon) target;
                // The icon's visibility is recomputed through shouldShow each time focus changes.
                delegate.setShown(com.google.android.material.textfield.ClearTextIcon.shouldShow(delegate));
                return;
            }
            case 2: {
                DropdownArrowIcon endIconDelegate = (DropdownArrowIcon) target;
                // The end icon follows focus. Only losing focus calls setArrowChecked(false) and resets closedByFocusLoss.
                endIconDelegate.textInputLayout.setEndIconActivated(hasFocus);
                if (!hasFocus) {
                    endIconDelegate.setArrowChecked(false);
                    endIconDelegate.closedByFocusLoss = false;
                }
                return;
            }
            case 3: {
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView) target;
                // When j and k are both true, the object returned by b(textView) is started on
                // focus gain and reversed on focus loss.
                if (textView.j && textView.k) {
                    if (hasFocus) {
                        MaterialAutoCompleteTextView.b(textView).start();
                    } else {
                        MaterialAutoCompleteTextView.b(textView).reverse();
                    }
                }
                // Validation runs only when focus leaves and T is set.
                if (textView.T && !hasFocus) {
                    textView.validate();
                }
                // The view's own focus listener is called last, after the animation and
                // validation, so installing this listener does not cut off p0.
                View.OnFocusChangeListener innerListener = textView.p0;
                if (innerListener != null) {
                    innerListener.onFocusChange(view, hasFocus);
                }
                return;
            }
            case 4: {
                // Same three steps as kind 3, using MaterialEditText's fields k, l, U and q0.
                MaterialEditText editText = (MaterialEditText) target;
                if (editText.k && editText.l) {
                    if (hasFocus) {
                        MaterialEditText.b(editText).start();
                    } else {
                        MaterialEditText.b(editText).reverse();
                    }
                }
                if (editText.U && !hasFocus) {
                    editText.validate();
                }
                View.OnFocusChangeListener innerListener = editText.q0;
                if (innerListener != null) {
                    innerListener.onFocusChange(view, hasFocus);
                }
                return;
            }
            default: {
                // Every kind other than 0 to 4 lands here and handles a
                // MaterialMultiAutoCompleteTextView exactly as kind 3 does.
                MaterialMultiAutoCompleteTextView textView = (MaterialMultiAutoCompleteTextView) target;
                if (textView.j && textView.k) {
                    if (hasFocus) {
                        MaterialMultiAutoCompleteTextView.b(textView).start();
                    } else {
                        MaterialMultiAutoCompleteTextView.b(textView).reverse();
                    }
                }
                if (textView.T && !hasFocus) {
                    textView.validate();
                }
                View.OnFocusChangeListener innerListener = textView.p0;
                if (innerListener != null) {
                    innerListener.onFocusChange(view, hasFocus);
                }
            }
        }
    }
}
