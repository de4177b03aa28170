/*
 * Drives four unrelated SDK callback paths under Robolectric, building real library objects in
 * each test, making one call and checking the state that call leaves behind. The consent test
 * checks that results keep their identity across calls. The database test reads the repo's event
 * cache after a server-value write and after a completed read. The auth test first signs a user in
 * through phone verification, then continues an email change. The card test checks that a reply
 * produced on a background thread is only handled once the main looper runs.
 */
package androidx.dynamicanimation.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.media.RepoHolder;

import com.cashfree.pg.image_caching.ResponseDispatcher;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.instamojo.android.fragments.CardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

/** SDK callbacks merged into c: UMP consent component, Firebase database and auth, Instamojo card form. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallbacksTest {

    @Test
    public void consentInformationIsMadeOnceFromTheOwnersProvidersAndTheSource() {
        // A bare Object is used as the context so that assertSame can later show this exact
        // instance comes back out, not an equal copy or a wrapper.
        Object context = new Object();
        zzaj owner = new zzaj();
        owner.c_3 = zzci.zza(context);
        // The chained assignment gives all four remaining owner fields one and the same provider
        // object built from "app-id".
        owner.d_3 = owner.e = owner.g = owner.h = zzci.zza("app-id");
        zzbc source = new zzbc();
        c component = new c(owner, source);
        zzay information = component.zza();
        // The test requires a second zza call to return the identical object, so the information
        // must be built once and then reused rather than rebuilt on each call.
        assertSame(information, component.zza());
        // The test expects the context at parts index 2 and the source at index 4, so reordering
        // those parts breaks both checks.
        assertSame(context, ((zzch) information.parts[2]).zzb());
        assertSame(source, ((zzch) information.parts[4]).zzb());
    }

    @Test
    public void onDisconnectWriteTakesTheServerValueAndAReadStoresWhatTheServerSent() {
        Repo repo = new Repo();
        Path lastSeen = new Path("/players/p1/lastSeen");
        // The map supplies 1700 as the server's "timestamp", which should replace the {".sv":
        // "timestamp"} placeholder written at lastSeen.
        new c(repo, Collections.singletonMap("timestamp", 1700L), new ArrayList<>(), 0)
                .visitTree(lastSeen, NodeUtilities.NodeFromJSON(Collections.singletonMap(".sv", "timestamp")));
        // The cached value at lastSeen must be the resolved 1700, not the placeholder map.
        assertEquals(1700L, repo.o.calcCompleteEventCache(lastSeen, new ArrayList<>()).getValue());

        DatabaseReference status = new DatabaseReference(new Path("/players/p2/status"));
        TaskCompletionSource<DataSnapshot> read = new TaskCompletionSource<>();
        // Tasks.forResult gives a task that has already completed, so onComplete handles "online"
        // as the server's reply straight away, with no network involved.
        new ResponseDispatcher(new RepoHolder(repo), read, null, status, repo, 0).onComplete(Tasks.forResult("online"));
        assertTrue(read.getTask().getResult().exists());
        // The same "online" value must also be written into the cache at the reference's own path,
        // not only handed to the read task.
        assertEquals("online", repo.o.calcCompleteEventCache(status.getSpec().getPath(), new ArrayList<>()).getValue());
    }

    @Test
    public void emailChangeContinuationNeedsTheUsersToken() {
        // A one-element array lets the anonymous callback store the verification id, because a
        // lambda or inner class can only capture effectively final locals.
        String[] sent = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber("+15550100")
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) { sent[0] = id; }
                    public void onVerificationCompleted(PhoneAuthCredential credential) { }
                    public void onVerificationFailed(FirebaseException e) { }
                }).build());
        // Idling the main looper runs the queued verification so that onCodeSent has filled
        // sent[0] before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The code used to sign in is the last six characters of the first message logged under
        // the PhoneAuthProvider tag.
        String log = ShadowLog.getLogsForTag("PhoneAuthProvider").get(0).msg;
        FirebaseUser user = FirebaseAuth.getInstance().signInWithCredential(
                PhoneAuthProvider.getCredential(sent[0], log.substring(log.length() - 6))).getResult().getUser();

        // A token result carrying "id-1" must yield a task that has already succeeded.
        Task change = (Task) new c(user, "new@mail.test", new ActionCodeSettings(), 0).then(Tasks.forResult(new GetTokenResult("id-1")));
        assertTrue(change.isSuccessful());
        try {
            // With a null token the call must throw NullPointerException rather than return a
            // failed task; fail() ends the test if nothing is thrown.
            new c(user, "new@mail.test", new ActionCodeSettings(), 0).then(Tasks.forResult(new GetTokenResult(null)));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void instamojoCardReplyIsHandedToTheUiThread() throws Exception {
        CardFragment form = new CardFragment();
        // A fully set-up activity is placed in e0 before any reply arrives.
        form.e0 = Robolectric.buildActivity(Activity.class).setup().get();
        // onResponse is called on a thread of its own to act like a network callback, and join
        // waits for that thread to finish.
        Thread network = new Thread(() -> new c(form, null, null, 0).onResponse(null, Response.success("ok")));
        network.start();
        network.join();
        // Nothing may be logged yet: the reply must only have been queued for the main thread, not
        // handled on the calling thread.
        assertTrue(ShadowLog.getLogsForTag("Instamojo").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper is idled, the queued work runs and logs the message for the 200
        // reply.
        assertEquals("card reply 200, payment not made", ShadowLog.getLogsForTag("Instamojo").get(0).msg);
    }
}
