// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.CardActivity
// with its R8 members (V = card, S/T/U = CVC/expiry month/expiry year fields, h = validateCardForm, i = handleSubmit);
// its form attaches the pieces j, k, l.
package co.paystack.android.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Button;
import android.os.Bundle;
import android.widget.EditText;

import co.paystack.android.model.Card;

public class CardActivity extends Activity {
    public Card V;
    public EditText S;
    public EditText T;
    public EditText U;
    public Card submitted;
    public Button payButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V = new Card(getIntent().getStringExtra("number"), null, null, null);
        EditText number = new EditText(this);
        number.setText(V.number);
        S = new EditText(this);
        T = new EditText(this);
        U = new EditText(this);
        number.setOnEditorActionListener(new l(this, 0));
        S.setOnEditorActionListener(new l(this, 1));
        T.setOnEditorActionListener(new l(this, 2));
        j validateOnFocus = new j(this, 0);
        S.setOnFocusChangeListener(validateOnFocus);
        T.setOnFocusChangeListener(validateOnFocus);
        U.setOnFocusChangeListener(validateOnFocus);
        payButton = new Button(this);
        payButton.setOnClickListener(new k(this));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(number);
        form.addView(S);
        form.addView(T);
        form.addView(U);
        form.addView(payButton);
        setContentView(form);
    }

    /** validateCardForm: copies the CVC and expiry fields into the card and tells whether it is complete. */
    public static boolean h(CardActivity activity) {
        Card card = activity.V;
        if (card == null)
            return false;
        if (activity.S != null)
            card.cvc = activity.S.getText().toString().trim();
        if (activity.T != null)
            card.expiryMonth = toInt(activity.T.getText().toString());
        if (activity.U != null)
            card.expiryYear = toInt(activity.U.getText().toString());
        return card.isValid();
    }

    private static Integer toInt(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** handleSubmit(card): hands the card back and closes. */
    public void i(Card card) {
        submitted = card;
        setResult(RESULT_OK);
        finish();
    }
}
