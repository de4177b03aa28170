/*
 * Caches one UPI list row's logo and name views through the row's tag.
 */
package com.dorlera.cashfreesdk.ui.upi;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
    public ImageView logoView;
    public TextView appNameView;
}
