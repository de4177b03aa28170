/*
 * Checks five unrelated behaviours of objects of type c, each built by a different constructor.
 * They cover string encryption with a key and IV, building an object without calling its
 * constructor, and reading a symbol's data region. They also cover joining QR encoding steps into
 * segments and relaying ad and payment callbacks. Each test builds its own c, so the tests share
 * no state.
 */
package androidx.dynamicanimation.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.paypal.android.sdk.payments.B;
import com.paypal.android.sdk.payments.y;
import com.razorpay.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Library pieces merged into c: Razorpay crypt, Gson constructor, ZXing parser, ads and PayPal callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {

    /**
     * It has only a one-argument constructor, so creating it without arguments needs a way around
     * constructors; its final field left null shows that none ran.
     */
    static class NoDefaultConstructor {
        final String name;

        NoDefaultConstructor(String name) {
            this.name = name;
        }
    }

    @Test
    public void razorpayCryptRoundTripsAndWrongKeyGivesEmptyText() throws Exception {
        // Encrypting with one key and IV is expected to change the text, and decrypting with the
        // same key and IV to give it back.
        String sealed = new c().a("order_42", "merchant-key", r.ENCRYPT, "init-vector");
        assertNotEquals("order_42", sealed);
        assertEquals("order_42", new c().a(sealed, "merchant-key", r.DECRYPT, "init-vector"));
        // Decrypting under another key is expected to give an empty string rather than throw.
        assertEquals("", new c().a(sealed, "other-key", r.DECRYPT, "init-vector"));
    }

    @Test
    public void gsonConstructorBuildsWithoutCallingTheConstructor() {
        Object made = new c(NoDefaultConstructor.class, NoDefaultConstructor.class).construct();
        assertEquals(NoDefaultConstructor.class, made.getClass());
        assertNull(((NoDefaultConstructor) made).name);
    }

    @Test
    public void dataMatrixParserTakesTheDataRegionAndRefusesOddSizes() throws Exception {
        BitMatrix symbol = new BitMatrix(10, 10);
        // The set module at (1,1) lies just inside the outer ring. Once the 10x10 symbol loses one
        // module on each side, the test expects an 8-wide region with that module at (0,0).
        symbol.set(1, 1);
        c parser = new c(symbol);
        assertEquals(8, ((BitMatrix) parser.b).getWidth());
        assertEquals(true, ((BitMatrix) parser.b).get(0, 0));
        assertEquals(true, parser.h(0, 0, 8, 8));
        try {
            // A 9x9 symbol is expected to be refused with a FormatException.
            new c(new BitMatrix(9, 9));
            fail();
        } catch (FormatException expected) {
        }
    }

    @Test
    public void qrMinimalEncodingJoinsRunsOfOneModeAndTakesTheSmallestVersion() {
        // The chain is built last step first: NUMERIC over positions 2 to 6 comes after two
        // single-character ALPHANUMERIC steps at positions 0 and 1.
        com.google.zxing.qrcode.encoder.EncodingEdge chain = new com.google.zxing.qrcode.encoder.EncodingEdge(Mode.NUMERIC, 2, 0, 5,
                new com.google.zxing.qrcode.encoder.EncodingEdge(Mode.ALPHANUMERIC, 1, 0, 1,
                        new com.google.zxing.qrcode.encoder.EncodingEdge(Mode.ALPHANUMERIC, 0, 0, 1, null)));
        c segments = new c(new com.google.zxing.qrcode.decoder.EncoderInput("AB12345", null, false, ErrorCorrectionLevel.L),
                Version.getVersionForNumber(5), chain);
        // The two ALPHANUMERIC steps are expected to merge into one segment "AB", with the digits
        // "12345" as the NUMERIC segment.
        assertEquals("ALPHANUMERIC(AB),NUMERIC(12345)", segments.toString());
        // Although version 5 is passed in, the result is expected to settle on version 1.
        assertEquals(1, ((Version) segments.c_3).getVersionNumber());
        assertEquals(55, segments.g((Version) segments.c_3));
    }

    @Test
    public void interstitialEventsReachTheMediationListener() {
        List<String> events = new ArrayList<>();
        CustomEventAdapter adapter = new CustomEventAdapter();
        MediationInterstitialListener listener = new MediationInterstitialListener() {
            // Each callback checks that it came from the same adapter and records its name, so the
            // list shows the order of delivery.
            void add(String name, MediationInterstitialAdapter from) {
                assertSame(adapter, from);
                events.add(name);
            }
            public void onAdClicked(MediationInterstitialAdapter a) { add("clicked", a); }
            public void onAdClosed(MediationInterstitialAdapter a) { add("closed", a); }
            public void onAdFailedToLoad(MediationInterstitialAdapter a, int code) { add("failed " + code, a); }
            public void onAdFailedToLoad(MediationInterstitialAdapter a, AdError error) { add("failed", a); }
            public void onAdLeftApplication(MediationInterstitialAdapter a) { add("left", a); }
            public void onAdLoaded(MediationInterstitialAdapter a) { add("loaded", a); }
            public void onAdOpened(MediationInterstitialAdapter a) { add("opened", a); }
        };
        c callback = new c(adapter, adapter, listener, 0);
        callback.onAdFailedToLoad(3);
        callback.onAdLoaded();
        callback.onAdOpened();
        callback.onAdClicked();
        callback.onAdClosed();
        // Events are expected in call order, and the error code 3 is expected to come through in
        // "failed 3".
        assertEquals("[failed 3, loaded, opened, clicked, closed]", events.toString());
    }

    @Test
    public void paypalResultIsHeldUntilAListenerAndFinalStateDetachesIt() {
        List<Object> got = new ArrayList<>();
        y listener = new y() {
            public void a(B result) { got.add(result); }
            public void b(Object state) { got.add(state); }
        };
        c holder = new c(0);
        B result = new B();
        // With no listener set, the result is expected to be kept in field b.
        holder.b(result);
        assertSame(result, holder.b);
        holder.d_3 = listener;
        holder.b(result);
        // The listener is expected to get the result and then the state "success", and afterwards
        // d_3 is expected to be null.
        holder.c();
        assertEquals(2, got.size());
        assertSame(result, got.get(0));
        assertEquals("success", got.get(1));
        assertNull(holder.d_3);
    }
}
