/*
 * Checks how a ConnectionHolder's state shows in futures that CallbackToFutureAdapter makes from
 * an a. Also checks how an a built on a View answers onCommitContent. Robolectric supplies the
 * Android framework, so a View and a Uri can be built off device.
 */
package androidx.browser.trusted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutionException;

/** The androidx pieces merged into a: TWA connection future, IME content commit. */
@RunWith(RobolectricTestRunner.class)
public class TrustedConnectionCallbacksTest {

    /**
     * Returns the message of the cause the future failed with; a future that completes normally
     * fails the test. The return after fail() is there only for the compiler.
     */
    private static String failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            fail();
            return null;
        } catch (ExecutionException e) {
            return e.getCause().getMessage();
        }
    }

    @Test
    public void connectionFutureWaitsThenFailsLikeTheHolder() throws Exception {
        ConnectionHolder holder = new ConnectionHolder(() -> { });
        ListenableFuture<?> waiting = CallbackToFutureAdapter.getFuture(new a(holder, 0));
        // Before the holder is cancelled, the future is expected to still be pending.
        assertFalse(waiting.isDone());

        holder.cancel(new IllegalStateException("cancelled by test"));
        assertEquals("cancelled by test", failure(waiting));
        // A future requested after cancellation is expected to fail at once with the same message.
        assertEquals("cancelled by test", failure(CallbackToFutureAdapter.getFuture(new a(holder, 0))));

        ConnectionHolder dropped = new ConnectionHolder(() -> { });
        dropped.onServiceDisconnected(null);
        // A holder told that the service disconnected is expected to fail new futures with this
        // fixed message.
        assertEquals("Service has been disconnected.", failure(CallbackToFutureAdapter.getFuture(new a(dropped, 0))));
    }

    @Test
    public void committedContentIsTakenOnlyByAViewThatReceivesIt() {
        View view = new View(RuntimeEnvironment.getApplication());
        InputContentInfoCompat content = new InputContentInfoCompat(Uri.parse("content://img/1"),
                new ClipDescription("sticker", new String[]{"image/png"}), null);
        // With no receive-content listener on the view, the commit is expected to be refused.
        assertFalse(new a(view, 0).onCommitContent(content, 0, null));

        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> null);
        assertTrue(new a(view, 0).onCommitContent(content, 0, null));
    }
}
