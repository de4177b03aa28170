package com.google.android.material.textfield;

import android.graphics.drawable.Drawable;

/**
 * Drop-down end icon of an exposed drop-down menu: the arrow is checked (turned up) while the
 * list is open. closedByFocusLoss marks that the list was just closed by focus loss.
 */
public class DropdownArrowIcon {
    public final TextInputLayout textInputLayout;
    public boolean arrowChecked;
    public boolean closedByFocusLoss;

    public DropdownArrowIcon(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Sets the arrow's checked state, when that changes. */
    public void setArrowChecked(boolean checked) {
        // Repeated calls with the same state do nothing.
        if (this.arrowChecked != checked) {
            this.arrowChecked = checked;
            Drawable icon = this.textInputLayout.getEndIconDrawable();
            // With no drawable, only the flag changes.
            if (icon != null) {
                // The state set is replaced whole, so unchecked clears every state, not only
                // checked.
                icon.setState(checked ? new int[]{android.R.attr.state_checked} : new int[0]);
            }
        }
    }
}
