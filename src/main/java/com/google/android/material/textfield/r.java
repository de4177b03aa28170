package com.google.android.material.textfield;

import android.graphics.drawable.Drawable;

/**
 * Drop-down end icon of an exposed drop-down menu: the arrow is checked (turned up) while the
 * list is open. l marks that the list was just closed by focus loss.
 */
public class r {
    public final TextInputLayout a;
    public boolean k;
    public boolean l;

    public r(TextInputLayout textInputLayout) {
        this.a = textInputLayout;
    }

    /** Sets the arrow's checked state, when that changes. */
    public void h(boolean checked) {
        if (this.k != checked) {
            this.k = checked;
            Drawable icon = this.a.getEndIconDrawable();
            if (icon != null) {
                icon.setState(checked ? new int[]{android.R.attr.state_checked} : new int[0]);
            }
        }
    }
}
