/*
 * Click listener that opens the ListPopupWindow it was built with, calling show on that same popup
 * each time.
 */
package co.paystack.android.ui;

import android.view.View;
import android.widget.ListPopupWindow;

public final class a implements View.OnClickListener {
    public final ListPopupWindow popup;

    public a(ListPopupWindow listPopupWindow) {
        this.popup = listPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        popup.show();
    }
}
