/*
 * Editor-action listener that moves focus to another CardActivity field, chosen by kind: 0 goes to
 * S, 1 to T, and any other value to U.
 */
package co.paystack.android.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class l implements TextView.OnEditorActionListener {
    public final int kind;
    public final CardActivity activity;

    public l(CardActivity cardActivity, int kind) {
        this.kind = kind;
        this.activity = cardActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CardActivity cardActivity =  this.activity;
        switch (this.kind) {
            case 0:
                cardActivity.S.requestFocus();
                return true;
            case 1:
                cardActivity.T.requestFocus();
                return true;
            default:
                cardActivity.U.requestFocus();
                return true;
        }
    }
}
