/*
 * Checks both payment result screens, each built from an intent with TID, TAMOUNT and a currency
 * symbol under "selected". Each screen shows the id after "#" and the amount after the currency
 * prefix, and its home button opens MyWalletActivity. Only the success screen is checked for a
 * "reload" broadcast.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionResultTest {

    /**
     * Both tests use the same id and amount, so only the target screen and the symbol differ.
     */
    private static Intent result(Class<? extends Activity> screen, String symbol) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("TID", "order_1").putExtra("TAMOUNT", "100.0").putExtra("selected", symbol);
    }

    @Test
    public void successShowsIdAndAmountReloadsTheWalletAndGoesHomeToIt() {
        TransactionSuccessActivity activity = Robolectric.buildActivity(TransactionSuccessActivity.class,
                result(TransactionSuccessActivity.class, "$")).setup().get();

        // The amount "100.0" is expected exactly as passed, after the symbol: "$100.0".
        assertEquals("Transaction id : #order_1", ((TextView) activity.findViewById(R.id.successtid)).getText().toString());
        assertEquals("Transaction amount is : $100.0", ((TextView) activity.findViewById(R.id.successtamount)).getText().toString());
        // Scans every broadcast the application sent. anyMatch means other broadcasts do not
        // affect the result.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "reload".equals(i.getAction())));
        activity.findViewById(R.id.successthome).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failShowsTheRupeeAmountAndGoesHomeToTheWallet() {
        TransactionFailActivity activity = Robolectric.buildActivity(TransactionFailActivity.class,
                result(TransactionFailActivity.class, "₹")).setup().get();

        assertEquals("Transaction id : #order_1", ((TextView) activity.findViewById(R.id.failtid)).getText().toString());
        // The expected prefix is read from the string resource rather than written as the "₹"
        // passed in.
        assertEquals("Transaction amount is : " + activity.getString(R.string.Rs) + "100.0",
                ((TextView) activity.findViewById(R.id.failtamount)).getText().toString());
        activity.findViewById(R.id.failthome).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
