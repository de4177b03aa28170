/*
 * Packs many unrelated small roles into one class: an int kind tag and three untyped Object slots
 * whose meaning depends on the constructor used, while each interface method casts those slots to
 * the types its own constructor stored. Roles include a Choreographer frame source, Data Matrix
 * module extraction, QR segment building with version fitting, AES/CBC text encryption, a Gson
 * instance maker, and forwarders for ad, auth, database, network and payment callbacks. Each
 * method assumes the instance came from its matching constructor; on any other instance its casts
 * can throw ClassCastException or find null slots.
 */
package androidx.dynamicanimation.animation;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.view.Choreographer;
import android.view.ViewParent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.zzd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.auth.zzay;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.auth.zzf;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ServerValues;
import com.google.firebase.database.core.SparseSnapshotTree.SparseSnapshotTreeVisitor;
import com.google.firebase.database.snapshot.Node;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.Encoder;
import com.instamojo.android.fragments.CardFragment;
import com.paypal.android.sdk.fg;
import com.paypal.android.sdk.fk;
import com.paypal.android.sdk.payments.B;
import com.paypal.android.sdk.payments.y;
import com.razorpay.Checkout;
import com.razorpay.OpinionatedSoln.DismissCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interface list is what lets one object be handed to ad, auth, consent, task, database, Gson,
 * Retrofit and dismissal APIs; which of them an instance can actually serve depends on how it was
 * built.
 */
public final class c implements CustomEventInterstitialListener, com.google.android.gms.auth.a, zzat, Continuation, SparseSnapshotTreeVisitor, ObjectConstructor, Callback, DismissCallback {
    /**
     * Kind tag set by every constructor; within this class only toString reads it, using 9 to
     * print the segment list.
     */
    public int a;
    /**
     * First slot, e.g. the ActionBarView, the frame dispatcher, the Cipher, the UnsafeAllocator,
     * the data-only BitMatrix or the QR segment list, depending on the constructor.
     */
    public Object b;
    /**
     * Second slot, e.g. the Choreographer, the 32-byte key buffer, the Class to allocate, the
     * read-mark BitMatrix, the chosen QR Version or a pending payment value.
     */
    public Object c_3;
    /**
     * Third slot, often the owner or receiver, e.g. the frame callback, the 16-byte IV buffer, the
     * Data Matrix version, the QR config, a Repo, a CardFragment or a y receiver.
     */
    public Object d_3;

    /**
     * Sets only the kind and leaves all three slots null for callers to fill, which is the state
     * the payment methods b, c and d start from.
     */
    public c(int kind) {
        a = kind;
    }

    /**
     * Finds the ActionBarView at this parent or one level up, keeps it in b, and caches its class
     * and superclass in c_3 and d_3.
     */
    public c(ViewParent viewParent) {
        a = 1;
        // Matching is by substring of the runtime class name, so any class whose name contains
        // ActionBarView qualifies.
        if (viewParent.getClass().getName().contains("ActionBarView")) {
            this.b = viewParent;
        } else {
            // The child's name must be read before viewParent is reassigned to its parent, or the
            // exception message could only report the parent.
            String name = viewParent.getClass().getName();
            // Only one more level is searched; if getParent returns null, the next getClass call
            // throws NullPointerException.
            viewParent = viewParent.getParent();
            String parentName = viewParent.getClass().getName();
            if (viewParent.getClass().getName().contains("ActionBarView")) {
                this.b = viewParent;
            } else {
                throw new IllegalStateException(android.support.v4.media.TextHelpers.concat("Cannot find ActionBarView for Activity, instead found ", name, " and ", parentName));
            }
        }
        this.c_3 = this.b.getClass();
        this.d_3 = this.b.getClass().getSuperclass();
    }

    /**
     * Reads the mActionView field of the given object reflectively and returns its value only when
     * that value's runtime class is the androidx MediaRouteButton; otherwise, or when the field is
     * missing or inaccessible, it returns null.
     */
    public static Object e(Object view) {
        try {
            // getDeclaredField looks only at the object's own class, so a field declared in a
            // superclass ends in NoSuchFieldException and a null result.
            Field declaredField = view.getClass().getDeclaredField("mActionView");
            // setAccessible lets the following get read the field even when it is private.
            declaredField.setAccessible(true);
            view = declaredField.get(view);

            // Compared by exact class name, so a subclass of the button does not match.
            if ("androidx.mediarouter.app.MediaRouteButton".equals(view.getClass().getName())) {
                return view;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Frame-provider role: b holds the dispatcher, c_3 the Choreographer of the constructing
     * thread, and d_3 a callback bound to this instance; Choreographer.getInstance throws if that
     * thread has no Looper.
     */
    public c(androidx.coordinatorlayout.widget.AnimationFrameDispatcher dispatcher) {
        a = 0;
        this.b = dispatcher;
        this.c_3 = Choreographer.getInstance();
        this.d_3 = new AnimationFrameCallback(this);
    }

    /**
     * Owner-first form: the first argument lands in d_3 and the two payloads in b and c_3,
     * matching callbacks such as alertDismissed, visitTree and onResponse that read their owner
     * from d_3.
     */
    public c(Object owner, Object first, Object second, int kind) {
        super();
        this.a = kind;
        this.b = first;
        this.c_3 = second;
        this.d_3 = owner;
    }

    /**
     * Positional form: arguments fill b, c_3 and d_3 in the order given, whereas the four-argument
     * overload takes the d_3 value first.
     */
    public c(Object first, Object second, Object third, int kind, boolean inOrder) {
        this.a = kind;
        this.b = first;
        this.c_3 = second;
        this.d_3 = third;
    }

    /**
     * Gson role: c_3 holds the class to allocate, d_3 the declared type used only in the error
     * message, and b the shared UnsafeAllocator.
     */
    public c(Type type, Class cls) {
        a = 7;
        this.c_3 = cls;
        this.d_3 = type;
        this.b = UnsafeAllocator.INSTANCE;
    }

    /**
     * Data Matrix role: validates the symbol height, looks up the version for its size and strips
     * the alignment patterns so b holds only data modules, while c_3 is an empty same-size matrix
     * that h marks as modules are read.
     */
    public c(BitMatrix bitMatrix) throws FormatException {
        a = 8;
        int height = bitMatrix.getHeight();
        // Heights outside 8 to 144, or odd heights, are rejected before any version lookup; e.g.
        // 10 passes while 9 or 146 throw FormatException.
        if (height < 8 || height > 144 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        com.google.zxing.datamatrix.decoder.Version versionForDimensions = com.google.zxing.datamatrix.decoder.Version.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        this.d_3 = versionForDimensions;
        int symbolSizeRows = versionForDimensions.getSymbolSizeRows();
        int symbolSizeColumns = versionForDimensions.getSymbolSizeColumns();
        // Only the height is checked against the version here; the width has already been passed
        // in to choose that version.
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = versionForDimensions.getDataRegionSizeRows();
        int dataRegionSizeColumns = versionForDimensions.getDataRegionSizeColumns();
        // Example: a 32x32 symbol with 14x14 data regions gives 32 / 14 = 2 regions per axis, so
        // the stripped matrix is 28x28.
        int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;

        // copy the data regions without their alignment patterns into one matrix
        BitMatrix bitMatrixWithoutAlignment = new BitMatrix(numDataRegionsColumn * dataRegionSizeColumns, numDataRegionsRow * dataRegionSizeRows);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; dataRegionRow++) {
            int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; dataRegionColumn++) {
                int dataRegionColumnOffset = dataRegionSizeColumns * dataRegionColumn;
                for (int row = 0; row < dataRegionSizeRows; row++) {
                    // Each source region is framed by one alignment row or column on each side,
                    // hence the stride of size + 2 and the + 1 skip; e.g. with 14-row regions,
                    // region row 1, row 0 reads source row (14 + 2) * 1 + 1 = 17.
                    int readRowOffset = ((dataRegionSizeRows + 2) * dataRegionRow) + 1 + row;
                    int writeRowOffset = dataRegionRowOffset + row;
                    for (int column = 0; column < dataRegionSizeColumns; column++) {
                        // BitMatrix get and set take (x, y), so the column expression comes first
                        // and the row offset second.
                        if (bitMatrix.get(((dataRegionSizeColumns + 2) * dataRegionColumn) + 1 + column, readRowOffset)) {
                            bitMatrixWithoutAlignment.set(dataRegionColumnOffset + column, writeRowOffset);
                        }
                    }
                }
            }
        }
        this.b = bitMatrixWithoutAlignment;
        // Starts all clear at the stripped size; h sets a bit here for each module it reads, so
        // modules already read can be told apart.
        this.c_3 = new BitMatrix(bitMatrixWithoutAlignment.getWidth(), bitMatrixWithoutAlignment.getHeight());
    }

    /**
     * Consent role: builds the objects that zza later resolves, with b holding a provider built
     * from owner.c_3, c_3 one built from source, and d_3 a delegate.
     */
    public c(zzaj owner, zzbc source) {
        a = 4;
        zzch baseProvider = owner.c_3;
        // This one object is passed to all three constructors below, so they share a single
        // instance.
        zzcl sharedProvider = zzcg.zza(new zzbj(baseProvider));
        this.b = sharedProvider;

        zzch sourceProvider = zzci.zza(source);
        this.c_3 = sourceProvider;

        // The delegate is created empty so it can be handed to the inner factory before its own
        // target exists; the last statement fills it in.
        zzcf delegate = new zzcf();
        this.d_3 = delegate;
        zzap cDefault = com.google.android.gms.internal.consent_sdk.c.a;
        zzar dDefault = com.google.android.gms.internal.consent_sdk.d.a;

        final zzbn innerFactory = new zzbn(owner.c_3, sharedProvider, cDefault, dDefault, owner.g, owner.h, delegate, owner.d_3);
        final zzbh outerFactory = new zzbh(sharedProvider, cDefault, innerFactory);

        // Sets the delegate's target last, because that target needs outerFactory, which itself
        // depends on the delegate through innerFactory.
        zzcf.zza(delegate, zzcg.zza(new zzaz(owner.c_3, owner.e, sharedProvider, owner.d_3, sourceProvider, outerFactory)));
    }

    /**
     * AES role: b holds one CBC Cipher with PKCS5 padding, and c_3 and d_3 are fixed 32- and
     * 16-byte buffers that a reuses as key and IV; a Cipher is not thread-safe and the buffers are
     * shared, so one instance serves one call at a time.
     */
    public c() throws NoSuchAlgorithmException, NoSuchPaddingException {
        a = 13;
        this.b = Cipher.getInstance("AES/CBC/PKCS5Padding");
        this.c_3 = new byte[32];
        this.d_3 = new byte[16];
    }

    /**
     * Returns Base64 ciphertext for ENCRYPT, UTF-8 plaintext for DECRYPT, and an empty string when
     * cryptOp is neither or decryption fails; key and iv are copied as UTF-8 bytes into the fixed
     * buffers.
     */
    public String a(String text, String key, com.razorpay.r cryptOp, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] keyInput = key.getBytes("UTF-8");
        int keyLength = keyInput.length;
        byte[] keyBytes = (byte[]) this.c_3;

        // Longer keys are cut to the buffer size; e.g. a 40-byte key uses its first 32 bytes,
        // while a 20-byte key fills bytes 0 to 19 and leaves 20 to 31 as they were, zero on first
        // use or from an earlier call.
        if (keyLength > keyBytes.length) {
            keyLength = keyBytes.length;
        }

        byte[] ivInput = iv.getBytes("UTF-8");
        int ivLength = ivInput.length;
        byte[] ivBytes = (byte[]) this.d_3;

        // The IV is clamped the same way; e.g. a 24-byte IV uses its first 16 bytes, and a shorter
        // one leaves earlier tail bytes in place.
        if (ivLength > ivBytes.length) {
            ivLength = ivBytes.length;
        }

        System.arraycopy(key.getBytes("UTF-8"), 0, keyBytes, 0, keyLength);
        System.arraycopy(iv.getBytes("UTF-8"), 0, ivBytes, 0, ivLength);
        // The key spec always wraps the full 32-byte buffer, so the AES key size never depends on
        // the key string's length.
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        String result = "";

        // Errors during encryption propagate as the declared exceptions, unlike the decrypt branch
        // below.
        if (cryptOp.equals(com.razorpay.r.ENCRYPT)) {
            Cipher cipher = (Cipher) this.b;
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
            // Base64.DEFAULT wraps long output with line breaks; decryption decodes with the same
            // flag, which ignores them, so round trips match.
            result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        }

        if (cryptOp.equals(com.razorpay.r.DECRYPT)) {
            // Any failure here, including bad Base64 or bad padding, is swallowed and leaves
            // result as the empty string.
            try {
                Cipher cipher = (Cipher) this.b;
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                byte[] decodedString = Base64.decode(text, Base64.DEFAULT);
                byte[] decrypted = cipher.doFinal(decodedString);
                result = new String(decrypted, StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    /**
     * After the dismissal, passes the Activity stored in b and the JSONObject stored in c_3 to c
     * on the Checkout held in d_3.
     */
    @Override
    public void alertDismissed() {
        ((Checkout) this.d_3).c((Activity) this.b, (JSONObject) this.c_3);
    }

    /**
     * For each visited path and node, resolves deferred values, applies the node as a server
     * overwrite, collects the resulting events and then passes repo.a(path, -9) to repo.j.
     */
    @Override
    public void visitTree(Path path, Node node) {
        List events;
        Repo repo = (Repo) this.d_3;
        // Deferred values are resolved against the complete event cache at this path, with the map
        // in b as the server values, so the overwrite stores concrete values rather than
        // placeholders.
        node = ServerValues.resolveDeferredValueSnapshot(node, repo.o.calcCompleteEventCache(path, new ArrayList()), (Map) this.b);
        // Events from each visit are appended to the list in c_3 rather than raised here, so the
        // caller collects them across all visited paths.
        events = repo.o.applyServerOverwrite(path, node);
        ((List) this.c_3).addAll(events);
        repo.j(repo.a(path, -9));
    }

    /**
     * Posts a task holding this callback and the error to the UI thread of the Activity read from
     * the CardFragment's e0 field.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        Activity activity = ((CardFragment) this.d_3).e0;
        com.instamojo.android.fragments.c failureTask = new com.instamojo.android.fragments.c();
        failureTask.b = this;
        failureTask.a = error;
        activity.runOnUiThread(failureTask);
    }

    /**
     * Same hand-off as onFailure, carrying the Response instead of the error.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Activity activity = ((CardFragment) this.d_3).e0;
        com.instamojo.android.fragments.b responseTask = new com.instamojo.android.fragments.b();
        responseTask.b = this;
        responseTask.a = response;
        activity.runOnUiThread(responseTask);
    }

    /**
     * QR role: turns an edge chain into a segment list in b, then stores in c_3 the smallest
     * version in the given version's size class that holds the encoded bits; d_3 keeps the config.
     */
    public c(com.google.zxing.qrcode.decoder.EncoderInput config, Version version, com.google.zxing.qrcode.encoder.EncodingEdge chain) {
        this.a = 9;
        this.d_3 = config;
        this.b = new ArrayList();
        int length = 0;
        boolean containsEci = false;
        com.google.zxing.qrcode.encoder.EncodingEdge current = chain;
        // the chain runs from the last edge back to the first, so segments are prepended
        while (current != null) {
            // Characters are summed until a segment closes, then reset, so each segment's length
            // counts only its own edges; e.g. edges of 2, 3 and 4 characters in one mode and
            // charset form one segment of length 9.
            length += current.characterLength;
            com.google.zxing.qrcode.encoder.EncodingEdge next = current.previous;
            // An ECI switch is needed when the first edge is BYTE with a nonzero charset index, or
            // when the charset index differs from the previous edge's.
            boolean needsEci = (current.mode == Mode.BYTE && next == null && current.charsetEncoderIndex != 0) || (next != null && current.charsetEncoderIndex != next.charsetEncoderIndex);
            containsEci |= needsEci;
            // A segment closes at the first edge, at a mode change, or at a charset switch.
            if (next == null || next.mode != current.mode || needsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, current.mode, current.fromPosition, current.charsetEncoderIndex, length));
                length = 0;
            }
            // The ECI marker is prepended after its segment, so in the final order it sits just
            // before the segment it applies to.
            if (needsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.ECI, current.fromPosition, current.charsetEncoderIndex, 0));
            }
            current = next;
        }
        // For GS1, when a charset switch occurs but the list does not already start with ECI, an
        // ECI with index 0 is put first; FNC1 then goes right after a leading ECI, or at the very
        // start.
        if (config.isGS1) {
            com.google.zxing.qrcode.encoder.EncodingSegment first = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).get(0);
            if (first != null && first.mode != Mode.ECI && containsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.ECI, 0, 0, 0));
            }
            int position = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).get(0).mode != Mode.ECI ? 0 : 1;
            ((ArrayList) this.b).add(position, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
        // Versions 1 to 9, 10 to 26 and 27 to 40 form three classes because the character count
        // field width changes at those bounds, and the search below stays inside the given
        // version's class.
        int versionNumber = version.getVersionNumber();
        int minVersion = 1;
        int maxVersion = 26;
        switch (com.google.zxing.qrcode.encoder.VersionCapacity.$SwitchMap$com$google$zxing$qrcode$encoder$VersionSize[((version.getVersionNumber()) <= (9) ? com.google.zxing.qrcode.encoder.VersionSize.SMALL : version.getVersionNumber() <= 26 ? com.google.zxing.qrcode.encoder.VersionSize.MEDIUM : com.google.zxing.qrcode.encoder.VersionSize.LARGE).ordinal()]) {
            case 1:
                maxVersion = 9;
                break;
            case 2:
                minVersion = 10;
                break;
            default:
                minVersion = 27;
                maxVersion = 40;
                break;
        }
        // Bits are computed once with the given version's count widths, which are equal across its
        // class, so the total holds for every version both loops test.
        int bitLength = g(version);
        // grow to the first version that fits, then shrink while a smaller one still fits
        while (versionNumber < maxVersion && !com.google.zxing.qrcode.encoder.VersionCapacity.fits(bitLength, Version.getVersionForNumber(versionNumber), (ErrorCorrectionLevel) config.ecLevel)) {
            ++versionNumber;
        }
        // Example: if the bits first fit at version 7 and the given version is 9, the first loop
        // does nothing and this loop steps down while version n - 1 fits, ending at 7.
        while (versionNumber > minVersion && com.google.zxing.qrcode.encoder.VersionCapacity.fits(bitLength, Version.getVersionForNumber(versionNumber - 1), (ErrorCorrectionLevel) config.ecLevel)) {
            --versionNumber;
        }
        this.c_3 = Version.getVersionForNumber(versionNumber);
    }

    /**
     * Sums the bit length of every segment for the given version: each starts with 4 bits plus its
     * count field, then adds a payload size chosen by the mode's ordinal; any other ordinal adds
     * only that header.
     */
    public int g(Version version) {
        int bits = 0;
        for (com.google.zxing.qrcode.encoder.EncodingSegment segment : (ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b) {
            Mode mode = segment.mode;
            int characterCountBits = mode.getCharacterCountBits(version);
            int segmentBits = characterCountBits + 4;
            switch (mode.ordinal()) {
                case 6:
                    segmentBits += segment.characterLength * 13;
                    break;
                case 2:
                    // Example: a length of 5 here gives 2 pairs * 11 + 6 for the odd character =
                    // 28 bits on top of the header.
                    segmentBits = (segment.characterLength / 2) * 11 + segmentBits + (segment.characterLength % 2 == 1 ? 6 : 0);
                    break;
                case 1: {
                    // Example: a length of 8 gives 2 groups * 10 = 20 plus 7 for the two leftover
                    // characters, 27 bits on top of the header.
                    int remainder = segment.characterLength % 3;
                    int extra = remainder == 1 ? 4 : remainder == 2 ? 7 : 0;
                    segmentBits = (segment.characterLength / 3) * 10 + segmentBits + extra;
                    break;
                }
                case 4:
                    // Sized by getCharacterCountIndicator rather than characterLength, at 8 bits
                    // per unit.
                    segmentBits += segment.getCharacterCountIndicator() * 8;
                    break;
                case 5:
                    // Replaces the header sum instead of adding to it: count bits plus a fixed 12.
                    segmentBits = characterCountBits + 12;
                    break;
                default:
                    break;
            }
            bits += segmentBits;
        }
        return bits;
    }

    /**
     * Each ad callback logs a line and forwards to the mediation listener in c_3, passing the
     * adapter held in b.
     */
    @Override
    public void onAdClicked() {
        zzbzo.zze("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) this.c_3).onAdClicked((CustomEventAdapter) this.b);
    }

    @Override
    public void onAdClosed() {
        zzbzo.zze("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) this.c_3).onAdClosed((CustomEventAdapter) this.b);
    }

    /**
     * Two overloads cover the int error code and the AdError form; both log the same message and
     * forward the same way.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        zzbzo.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.c_3).onAdFailedToLoad((CustomEventAdapter) this.b, errorCode);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzbzo.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.c_3).onAdFailedToLoad((CustomEventAdapter) this.b, adError);
    }

    @Override
    public void onAdLeftApplication() {
        zzbzo.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) this.c_3).onAdLeftApplication((CustomEventAdapter) this.b);
    }

    /**
     * Unlike the other forwarders, onAdLoaded passes the adapter from d_3, so this role reads both
     * b and d_3.
     */
    @Override
    public void onAdLoaded() {
        zzbzo.zze("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) this.c_3).onAdLoaded((CustomEventAdapter) this.d_3);
    }

    @Override
    public void onAdOpened() {
        zzbzo.zze("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) this.c_3).onAdOpened((CustomEventAdapter) this.b);
    }

    /**
     * Returns whatever the delegate in d_3 yields, so it depends on the consent constructor having
     * installed the delegate's target.
     */
    @Override
    public com.google.android.gms.internal.consent_sdk.zzay zza() {
        return (com.google.android.gms.internal.consent_sdk.zzay) ((zzcf) this.d_3).zzb();
    }

    /**
     * Creates an instance of the class in c_3 through UnsafeAllocator, which skips constructors,
     * so fields keep JVM defaults; any failure is rethrown unchecked, naming the type from d_3.
     */
    @Override
    public Object construct() {
        try {
            return ((UnsafeAllocator) this.b).newInstance((Class) this.c_3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + this.d_3 + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * Runs after a token fetch: takes the token from the finished task, gets FirebaseAuth from the
     * user in d_3 and returns the task started with the string in b and the ActionCodeSettings in
     * c_3; getResult throws if the token task failed, which fails the chained task.
     */
    @Override
    public Object then(Task task) {
        String token = ((GetTokenResult) task.getResult()).getToken();
        FirebaseAuth auth = FirebaseAuth.getInstance(((FirebaseUser) this.d_3).zza());
        String newEmail = (String) this.b;
        ActionCodeSettings actionCodeSettings = (ActionCodeSettings) this.c_3;

        // checkNotNull throws when the result carried no token, before the call is made.
        return auth.zzr(Preconditions.checkNotNull(token), newEmail, actionCodeSettings);
    }

    /**
     * Delivers the result at once when a receiver is attached in d_3; otherwise stores it in b.
     */
    public void b(B result) {
        y receiver = (y) this.d_3;
        if (receiver != null) {
            receiver.a(result);
        } else {
            this.b = result;
        }
    }

    /**
     * Hands the pending value in c_3 to the receiver and clears it; the receiver stays attached
     * only when that value was an fg or fk instance.
     */
    public void d(y receiver) {
        receiver.b(this.c_3);
        boolean keepReceiver = (this.c_3 instanceof fg) || (this.c_3 instanceof fk);
        this.c_3 = null;
        if (!keepReceiver) {
            this.d_3 = null;
        }
    }

    /**
     * Defaults the pending value to the string success when nothing else was set, then delivers it
     * if a receiver is attached, leaving it pending otherwise.
     */
    public void c() {
        if (this.c_3 == null) {
            this.c_3 = "success";
        }
        y receiver = (y) this.d_3;
        if (receiver != null) {
            d(receiver);
        }
    }

    /**
     * Calls the service bound to iBinder with the account, scope and Bundle from b, c_3 and d_3,
     * and returns the token data stored under tokenDetails when present.
     */
    @Override
    public Object f(final IBinder iBinder) throws RemoteException, GoogleAuthException, IOException {
        final zze service = zzf.zza(iBinder);
        final Account account = (Account) this.b;
        final String scope = (String) this.c_3;
        final Bundle bundle = (Bundle) this.d_3;
        final Bundle result = service.zza(account, scope, bundle);
        zzd.d(result);
        final TokenData tokenData = TokenData.zza(result, "tokenDetails");
        // Without token data the Error string picks the exception: recoverable errors carry the
        // recovery Intent, network, unavailable and internal errors become IOException, and
        // anything else is a GoogleAuthException.
        if (tokenData != null) {
            return tokenData;
        }
        final String error = result.getString("Error");
        final Intent intent = result.getParcelable("userRecoveryIntent");
        final zzay status = zzay.zzc(error);
        if (zzay.zza(status)) {
            final Logger logger = zzd.c;
            final StringBuilder message = new StringBuilder();
            message.append("isUserRecoverableError status: ");
            message.append(String.valueOf(status));
            logger.w("GoogleAuthUtil", message.toString());
            throw new UserRecoverableAuthException(error, intent);
        }
        if (zzay.NETWORK_ERROR.equals(status) || zzay.SERVICE_UNAVAILABLE.equals(status) || zzay.INTNERNAL_ERROR.equals(status)) {
            throw new IOException(error);
        }
        throw new GoogleAuthException(error);
    }

    // reads the eight modules of a codeword in the standard (Utah) shape into one byte
    public int i(int row, int column, int numRows, int numColumns) {
        // Each h call reads one module and shifts it in, so the module at (row - 2, column - 2)
        // ends as bit 7 and (row, column) as bit 0; e.g. modules 1,0,0,0,0,0,1,1 give 128 + 2 + 1
        // = 131.
        int twoBits;
        if (h(row - 2, column - 2, numRows, numColumns)) {
            twoBits = 2;
        } else {
            twoBits = 0;
        }
        if (h(row - 2, column - 1, numRows, numColumns)) {
            twoBits |= 1;
        }
        int threeBits = twoBits << 1;
        if (h(row - 1, column - 2, numRows, numColumns)) {
            threeBits |= 1;
        }
        int fourBits = threeBits << 1;
        if (h(row - 1, column - 1, numRows, numColumns)) {
            fourBits |= 1;
        }
        int fiveBits = fourBits << 1;
        if (h(row - 1, column, numRows, numColumns)) {
            fiveBits |= 1;
        }
        int sixBits = fiveBits << 1;
        if (h(row, column - 2, numRows, numColumns)) {
            sixBits |= 1;
        }
        int sevenBits = sixBits << 1;
        if (h(row, column - 1, numRows, numColumns)) {
            sevenBits |= 1;
        }
        int codeword = sevenBits << 1;
        if (h(row, column, numRows, numColumns)) {
            codeword |= 1;
        }
        return codeword;
    }

    // wraps the position around the matrix edges, marks the module as read and returns its value
    public boolean h(int row, int column, int numRows, int numColumns) {
        // Every call marks its wrapped module in c_3, including repeats, while b is only read.
        int wrappedRow = row;
        int wrappedColumn = column;
        // Above the top edge the row wraps to the bottom and the column shifts by 4 - ((numRows +
        // 4) & 7); e.g. 12 rows give 4 - (16 & 7) = 4, so row -1 becomes 11 and the column moves 4
        // to the right.
        if (wrappedRow < 0) {
            wrappedRow += numRows;
            wrappedColumn += 4 - ((numRows + 4) & 7);
        }
        // Left of the first column the column wraps to the right and the row shifts by 4 -
        // ((numColumns + 4) & 7); this runs after the row step, so both can apply to one position.
        if (wrappedColumn < 0) {
            wrappedColumn += numColumns;
            wrappedRow += 4 - ((numColumns + 4) & 7);
        }
        // Only the bottom edge is wrapped here; columns past the right edge are not adjusted.
        if (wrappedRow >= numRows) {
            wrappedRow -= numRows;
        }
        ((BitMatrix) this.c_3).set(wrappedColumn, wrappedRow);
        return ((BitMatrix) this.b).get(wrappedColumn, wrappedRow);
    }

    /**
     * Kind 9 prints the segments comma-separated in list order, each by its own toString, and an
     * empty list prints as an empty string; other kinds use Object's identity string.
     */
    @Override
    public String toString() {
        switch (a) {
            case 9:
                final StringBuilder sb = new StringBuilder();
                com.google.zxing.qrcode.encoder.EncodingSegment previous = null;
                final Iterator iterator = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).iterator();
                while (iterator.hasNext()) {
                    final com.google.zxing.qrcode.encoder.EncodingSegment segment = (com.google.zxing.qrcode.encoder.EncodingSegment) iterator.next();
                    if (previous != null) {
                        sb.append(",");
                    }
                    sb.append(segment.toString());
                    previous = segment;
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
