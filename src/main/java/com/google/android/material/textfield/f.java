package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Clear-text end icon of a TextInputLayout: the clear button shows only while the field has
 * focus and holds text.
 */
public class f {
    public final TextInputLayout a;

    public f(TextInputLayout textInputLayout) {
        this.a = textInputLayout;
    }

    /** Whether the clear icon should be shown now. */
    public static boolean d(f delegate) {
        EditText editText = delegate.a.getEditText();
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }

    /** Shows or hides the clear icon, when that changes. */
    public void e(boolean show) {
        if (this.a.isEndIconVisible() != show) {
            this.a.setEndIconVisible(show);
        }
    }
}
