/*
 * Exercises the payment screens under Robolectric: an address form, a web auth page reached
 * through its script bridge, a card form, and PIN and OTP pads. Three helpers stand in for real
 * taps: find searches the view tree for a label, press sends a down and up touch pair, and type
 * presses each digit's button and then advances the looper so that delayed handling completes.
 * Each test then reads fields the activity sets when it finishes or submits.
 */
package co.paystack.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import co.paystack.android.design.widget.PinPadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaystackScreensTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null when
     * there is none; a view's own text is checked before its children's.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        // Down and then up at the same instant and at point 1,1 in view coordinates, forming one
        // tap.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void type(PinPadView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            View button = find(pad, String.valueOf(digit));
            // The label is found on a TextView inside the button, so this climbs through parents
            // until it reaches a class whose simple name is PinPadButton; it would hit a null
            // parent if there were no such ancestor.
            while (!"PinPadButton".equals(button.getClass().getSimpleName())) {
                button = (View) button.getParent();
            }
            press(button);
        }
        // Advances the fake clock by one second so that work the pad posts with a delay gets to
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void addressFormLoadsStatesPicksOneAndHandsTheAddressBack() {
        AddressVerificationActivity form = Robolectric.buildActivity(AddressVerificationActivity.class,
                new Intent().putExtra("countryCode", "US")).setup().get();
        form.stateButton.performClick();
        assertTrue(form.statePopup.isShowing());
        // Item 1 is the second state in the list, which for country code "US" the test expects to
        // be New York.
        form.statePopup.performItemClick(1);
        assertFalse(form.statePopup.isShowing());
        form.etStreet.setText("5 Main St");
        form.etCity.setText("Albany");
        form.etZipCode.setText("12207");
        form.submitButton.performClick();

        // Submit must finish the activity and leave the entered address, with the picked state, on
        // form.address.
        assertTrue(form.isFinishing());
        assertEquals("New York", form.address.getState());
        assertEquals("12207", form.address.getZipCode());
    }

    @Test
    public void authPageAnswerClosesTheScreen() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent().putExtra("authUrl", "https://standard.paystack.co/3ds")).setup().get();
        WebView page = (WebView) ((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0);
        // The page must have a JavaScript interface registered as "INTERFACE"; calling
        // processContent directly takes the place of the page's own script.
        i bridge = (i) shadowOf(page).getJavascriptInterface("INTERFACE");
        bridge.processContent("{\"status\":\"success\"}");
        // A "success" status must produce RESULT_OK and close the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void cardFormMovesFocusAndPaysOnlyWithACompleteCard() {
        CardActivity card = Robolectric.buildActivity(CardActivity.class,
                new Intent().putExtra("number", "4084084084084081")).setup().get();
        card.S.setText("40");
        // IME_ACTION_NEXT on S must move focus on to T.
        card.S.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(card.T.hasFocus());
        card.T.setText("12");
        card.U.setText("30");
        card.payButton.performClick();
        // With only two digits in S the card is incomplete, so pay submits nothing.
        assertNull(card.submitted);

        card.S.setText("408");
        card.payButton.performClick();
        // With three digits the card is complete, so the submitted card carries cvc 408 and the
        // screen closes.
        assertEquals("408", card.submitted.cvc);
        assertTrue(card.isFinishing());
    }

    private static void done(PinPadView pad) throws Exception {
        // mButtonDone is private and is reached by reflection, so renaming that field breaks these
        // tests.
        java.lang.reflect.Field done = PinPadView.class.getDeclaredField("mButtonDone");
        done.setAccessible(true);
        press((View) done.get(pad));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void pinPadsSubmitTheCodeAndTheOtpPadGrows() throws Exception {
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        type(pin.pinPad, "123");
        done(pin.pinPad);
        // Done pressed after only three digits is refused, so no PIN is stored.
        assertNull(pin.pin);
        type(pin.pinPad, "4");
        // The fourth digit submits "1234" by itself, without done being pressed again.
        assertEquals("1234", pin.pin);

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();
        type(otp.b, "12345");
        // After five digits the test expects the OTP pad to report a length of 6.
        assertEquals(6, otp.b.getPinLength());
        done(otp.b);
        assertEquals("12345", otp.otp);
    }
}
