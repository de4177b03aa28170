package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Clear-text end icon of a TextInputLayout: the clear button shows only while the field has
 * focus and holds text.
 */
public class ClearTextIcon {
    public final TextInputLayout textInputLayout;

    public ClearTextIcon(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Whether the clear icon should be shown now. */
    public static boolean shouldShow(ClearTextIcon delegate) {
        // Null when the layout has no EditText, and then the icon stays hidden.
        EditText editText = delegate.textInputLayout.getEditText();
        // Needs both focus and text, so an empty focused field hides the icon.
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }

    /** Shows or hides the clear icon, when that changes. */
    public void setShown(boolean show) {
        // Skips the call when the visibility already matches.
        if (this.textInputLayout.isEndIconVisible() != show) {
            this.textInputLayout.setEndIconVisible(show);
        }
    }
}
