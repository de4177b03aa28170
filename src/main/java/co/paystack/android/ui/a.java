package co.paystack.android.ui;

import android.view.View;
import android.widget.ListPopupWindow;

/**
 * Opens the same popup on every click.
 */
public final class a implements View.OnClickListener {
    public final ListPopupWindow a;

    public a(ListPopupWindow listPopupWindow) {
        this.a = listPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        a.show();
    }
}
