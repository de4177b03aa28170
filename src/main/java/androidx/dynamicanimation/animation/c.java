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

public final class c implements CustomEventInterstitialListener, com.google.android.gms.auth.a, zzat, Continuation, SparseSnapshotTreeVisitor, ObjectConstructor, Callback, DismissCallback {
    public int a;
    public Object b;
    public Object c_3;
    public Object d_3;

    public c(int i) {
        a = i;
    }

    public c(ViewParent viewParent) {
        a = 1;
        if (viewParent.getClass().getName().contains("ActionBarView")) {
            this.b = viewParent;
        } else {
            String name = viewParent.getClass().getName();
            viewParent = viewParent.getParent();
            String name2 = viewParent.getClass().getName();
            if (viewParent.getClass().getName().contains("ActionBarView")) {
                this.b = viewParent;
            } else {
                throw new IllegalStateException(android.support.v4.media.TextHelpers.concat("Cannot find ActionBarView for Activity, instead found ", name, " and ", name2));
            }
        }
        this.c_3 = this.b.getClass();
        this.d_3 = this.b.getClass().getSuperclass();
    }

    public static Object e(Object obj) {
        try {
            Field declaredField = obj.getClass().getDeclaredField("mActionView");
            declaredField.setAccessible(true);
            obj = declaredField.get(obj);

            if ("androidx.mediarouter.app.MediaRouteButton".equals(obj.getClass().getName())) {
                return obj;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public c(androidx.coordinatorlayout.widget.AnimationFrameDispatcher aVar) {
        a = 0;
        this.b = aVar;
        this.c_3 = Choreographer.getInstance();
        this.d_3 = new AnimationFrameCallback(this);
    }

    public c(Object obj, Object obj2, Object obj3, int kind) {
        super();
        this.a = kind;
        this.b = obj2;
        this.c_3 = obj3;
        this.d_3 = obj;
    }

    public c(Object obj, Object obj2, Object obj3, int kind, boolean z) {
        this.a = kind;
        this.b = obj;
        this.c_3 = obj2;
        this.d_3 = obj3;
    }

    public c(Type type, Class cls) {
        a = 7;
        this.c_3 = cls;
        this.d_3 = type;
        this.b = UnsafeAllocator.INSTANCE;
    }

    public c(BitMatrix bitMatrix) throws FormatException {
        a = 8;
        int height = bitMatrix.getHeight();
        if (height < 8 || height > 144 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        com.google.zxing.datamatrix.decoder.Version versionForDimensions = com.google.zxing.datamatrix.decoder.Version.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        this.d_3 = versionForDimensions;
        int symbolSizeRows = versionForDimensions.getSymbolSizeRows();
        int symbolSizeColumns = versionForDimensions.getSymbolSizeColumns();
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = versionForDimensions.getDataRegionSizeRows();
        int dataRegionSizeColumns = versionForDimensions.getDataRegionSizeColumns();
        int i2 = symbolSizeRows / dataRegionSizeRows;
        int i3 = symbolSizeColumns / dataRegionSizeColumns;

        // copy the data regions without their alignment patterns into one matrix
        BitMatrix bitMatrix2 = new BitMatrix(i3 * dataRegionSizeColumns, i2 * dataRegionSizeRows);
        for (int i4 = 0; i4 < i2; i4++) {
            int i5 = i4 * dataRegionSizeRows;
            for (int i6 = 0; i6 < i3; i6++) {
                int i7 = dataRegionSizeColumns * i6;
                for (int i8 = 0; i8 < dataRegionSizeRows; i8++) {
                    int i9 = ((dataRegionSizeRows + 2) * i4) + 1 + i8;
                    int i10 = i5 + i8;
                    for (int i11 = 0; i11 < dataRegionSizeColumns; i11++) {
                        if (bitMatrix.get(((dataRegionSizeColumns + 2) * i6) + 1 + i11, i9)) {
                            bitMatrix2.set(i7 + i11, i10);
                        }
                    }
                }
            }
        }
        this.b = bitMatrix2;
        int width2 = bitMatrix2.getWidth();
        int height2 = bitMatrix2.getHeight();
        this.c_3 = new BitMatrix(width2, height2);
    }

    public c(zzaj owner, zzbc source) {
        a = 4;
        zzch baseProvider = owner.c_3;
        zzcl sharedProvider = zzcg.zza(new zzbj(baseProvider));
        this.b = sharedProvider;

        zzch sourceProvider = zzci.zza(source);
        this.c_3 = sourceProvider;

        zzcf delegate = new zzcf();
        this.d_3 = delegate;
        zzap cDefault = com.google.android.gms.internal.consent_sdk.c.a;
        zzar dDefault = com.google.android.gms.internal.consent_sdk.d.a;

        final zzbn innerFactory = new zzbn(owner.c_3, sharedProvider, cDefault, dDefault, owner.g, owner.h, delegate, owner.d_3);
        final zzbh outerFactory = new zzbh(sharedProvider, cDefault, innerFactory);

        zzcf.zza(delegate, zzcg.zza(new zzaz(owner.c_3, owner.e, sharedProvider, owner.d_3, sourceProvider, outerFactory)));
    }

    public c() throws NoSuchAlgorithmException, NoSuchPaddingException {
        a = 13;
        this.b = Cipher.getInstance("AES/CBC/PKCS5Padding");
        this.c_3 = new byte[32];
        this.d_3 = new byte[16];
    }

    public String a(String str, String str2, com.razorpay.r cryptOp, String str3) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] bytes2 = str2.getBytes("UTF-8");
        int length2 = bytes2.length;
        byte[] keyBytes = (byte[]) this.c_3;

        if (length2 > keyBytes.length) {
            length2 = keyBytes.length;
        }

        byte[] bytes4 = str3.getBytes("UTF-8");
        int length4 = bytes4.length;
        byte[] ivBytes = (byte[]) this.d_3;

        if (length4 > ivBytes.length) {
            length4 = ivBytes.length;
        }

        System.arraycopy(str2.getBytes("UTF-8"), 0, keyBytes, 0, length2);
        System.arraycopy(str3.getBytes("UTF-8"), 0, ivBytes, 0, length4);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        String encodeToString = "";

        if (cryptOp.equals(com.razorpay.r.ENCRYPT)) {
            Cipher cipher = (Cipher) this.b;
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(str.getBytes("UTF-8"));
            encodeToString = Base64.encodeToString(doFinal, Base64.DEFAULT);
        }

        if (cryptOp.equals(com.razorpay.r.DECRYPT)) {
            try {
                Cipher cipher = (Cipher) this.b;
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                byte[] decodedString = Base64.decode(str, Base64.DEFAULT);
                byte[] doFinal2 = cipher.doFinal(decodedString);
                encodeToString = new String(doFinal2, StandardCharsets.UTF_8);
            } catch (Exception localException) {
            }
        }

        return encodeToString;
    }

    @Override
    public void alertDismissed() {
        ((Checkout) this.d_3).c((Activity) this.b, (JSONObject) this.c_3);
    }

    @Override
    public void visitTree(Path path, Node node) {
        List applyServerOverwrite;
        Repo repo = (Repo) this.d_3;
        node = ServerValues.resolveDeferredValueSnapshot(node, repo.o.calcCompleteEventCache(path, new ArrayList()), (Map) this.b);
        applyServerOverwrite = repo.o.applyServerOverwrite(path, node);
        ((List) this.c_3).addAll(applyServerOverwrite);
        repo.j(repo.a(path, -9));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Activity activity = ((CardFragment) this.d_3).e0;
        com.instamojo.android.fragments.c failureTask = new com.instamojo.android.fragments.c();
        failureTask.b = this;
        failureTask.a = th;
        activity.runOnUiThread(failureTask);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Activity activity = ((CardFragment) this.d_3).e0;
        com.instamojo.android.fragments.b responseTask = new com.instamojo.android.fragments.b();
        responseTask.b = this;
        responseTask.a = response;
        activity.runOnUiThread(responseTask);
    }

    public c(com.google.zxing.qrcode.decoder.EncoderInput config, Version version, com.google.zxing.qrcode.encoder.EncodingEdge chain) {
        this.a = 9;
        this.d_3 = config;
        this.b = new ArrayList();
        int length = 0;
        boolean containsEci = false;
        com.google.zxing.qrcode.encoder.EncodingEdge current = chain;
        // the chain runs from the last edge back to the first, so segments are prepended
        while (current != null) {
            length += current.characterLength;
            com.google.zxing.qrcode.encoder.EncodingEdge next = current.previous;
            boolean needsEci = (current.mode == Mode.BYTE && next == null && current.charsetEncoderIndex != 0) || (next != null && current.charsetEncoderIndex != next.charsetEncoderIndex);
            containsEci |= needsEci;
            if (next == null || next.mode != current.mode || needsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, current.mode, current.fromPosition, current.charsetEncoderIndex, length));
                length = 0;
            }
            if (needsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.ECI, current.fromPosition, current.charsetEncoderIndex, 0));
            }
            current = next;
        }
        if (config.isGS1) {
            com.google.zxing.qrcode.encoder.EncodingSegment f = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).get(0);
            if (f != null && f.mode != Mode.ECI && containsEci) {
                ((ArrayList) this.b).add(0, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.ECI, 0, 0, 0));
            }
            int position = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).get(0).mode != Mode.ECI ? 0 : 1;
            ((ArrayList) this.b).add(position, new com.google.zxing.qrcode.encoder.EncodingSegment(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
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
        int bitLength = g(version);
        // grow to the first version that fits, then shrink while a smaller one still fits
        while (versionNumber < maxVersion && !com.google.zxing.qrcode.encoder.VersionCapacity.fits(bitLength, Version.getVersionForNumber(versionNumber), (ErrorCorrectionLevel) config.ecLevel)) {
            ++versionNumber;
        }
        while (versionNumber > minVersion && com.google.zxing.qrcode.encoder.VersionCapacity.fits(bitLength, Version.getVersionForNumber(versionNumber - 1), (ErrorCorrectionLevel) config.ecLevel)) {
            --versionNumber;
        }
        this.c_3 = Version.getVersionForNumber(versionNumber);
    }

    public int g(Version version) {
        int bits = 0;
        for (com.google.zxing.qrcode.encoder.EncodingSegment f : (ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b) {
            Mode mode = f.mode;
            int characterCountBits = mode.getCharacterCountBits(version);
            int n = characterCountBits + 4;
            switch (mode.ordinal()) {
                case 6:
                    n += f.characterLength * 13;
                    break;
                case 2:
                    n = (f.characterLength / 2) * 11 + n + (f.characterLength % 2 == 1 ? 6 : 0);
                    break;
                case 1: {
                    int remainder = f.characterLength % 3;
                    int extra = remainder == 1 ? 4 : remainder == 2 ? 7 : 0;
                    n = (f.characterLength / 3) * 10 + n + extra;
                    break;
                }
                case 4:
                    n += f.getCharacterCountIndicator() * 8;
                    break;
                case 5:
                    n = characterCountBits + 12;
                    break;
                default:
                    break;
            }
            bits += n;
        }
        return bits;
    }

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

    @Override
    public com.google.android.gms.internal.consent_sdk.zzay zza() {
        return (com.google.android.gms.internal.consent_sdk.zzay) ((zzcf) this.d_3).zzb();
    }

    @Override
    public Object construct() {
        try {
            return ((UnsafeAllocator) this.b).newInstance((Class) this.c_3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + this.d_3 + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    @Override
    public Object then(Task task) {
        String token = ((GetTokenResult) task.getResult()).getToken();
        FirebaseAuth instance = FirebaseAuth.getInstance(((FirebaseUser) this.d_3).zza());
        String parameter = (String) this.b;
        ActionCodeSettings actionCodeSettings = (ActionCodeSettings) this.c_3;

        return instance.zzr(Preconditions.checkNotNull(token), parameter, actionCodeSettings);
    }

    public void b(B result) {
        y yVar = (y) this.d_3;
        if (yVar != null) {
            yVar.a(result);
        } else {
            this.b = result;
        }
    }

    public void d(y yVar) {
        yVar.b(this.c_3);
        boolean z = (this.c_3 instanceof fg) || (this.c_3 instanceof fk);
        this.c_3 = null;
        if (!z) {
            this.d_3 = null;
        }
    }

    public void c() {
        if (this.c_3 == null) {
            this.c_3 = "success";
        }
        y yVar = (y) this.d_3;
        if (yVar != null) {
            d(yVar);
        }
    }

    @Override
    public Object f(final IBinder iBinder) throws RemoteException, GoogleAuthException, IOException {
        final zze service = zzf.zza(iBinder);
        final Account account = (Account) this.b;
        final String scope = (String) this.c_3;
        final Bundle bundle = (Bundle) this.d_3;
        final Bundle result = service.zza(account, scope, bundle);
        zzd.d(result);
        final TokenData tokenData = TokenData.zza(result, "tokenDetails");
        if (tokenData != null) {
            return tokenData;
        }
        final String string = result.getString("Error");
        final Intent intent = (Intent) result.getParcelable("userRecoveryIntent");
        final zzay status = zzay.zzc(string);
        if (zzay.zza(status)) {
            final Logger logger = zzd.c;
            final StringBuilder message = new StringBuilder();
            message.append("isUserRecoverableError status: ");
            message.append(String.valueOf(status));
            logger.w("GoogleAuthUtil", message.toString());
            throw new UserRecoverableAuthException(string, intent);
        }
        if (zzay.NETWORK_ERROR.equals(status) || zzay.SERVICE_UNAVAILABLE.equals(status) || zzay.INTNERNAL_ERROR.equals(status)) {
            throw new IOException(string);
        }
        throw new GoogleAuthException(string);
    }

    // reads the eight modules of a corner codeword into one byte
    public int i(int i, int i2, int i3, int i4) {
        int i5;
        if (h(i - 2, i2 - 2, i3, i4)) {
            i5 = 2;
        } else {
            i5 = 0;
        }
        if (h(i - 2, i2 - 1, i3, i4)) {
            i5 |= 1;
        }
        int i6 = i5 << 1;
        if (h(i - 1, i2 - 2, i3, i4)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (h(i - 1, i2 - 1, i3, i4)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (h(i - 1, i2, i3, i4)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (h(i, i2 - 2, i3, i4)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        if (h(i, i2 - 1, i3, i4)) {
            i10 |= 1;
        }
        int i11 = i10 << 1;
        if (h(i, i2, i3, i4)) {
            i11 |= 1;
        }
        return i11;
    }

    // wraps the position around the matrix edges, marks the module as read and returns its value
    public boolean h(int i, int i2, int i3, int i4) {
        int i5 = i;
        int i6 = i2;
        if (i5 < 0) {
            i5 += i3;
            i6 += 4 - ((i3 + 4) & 7);
        }
        if (i6 < 0) {
            i6 += i4;
            i5 += 4 - ((i4 + 4) & 7);
        }
        if (i5 >= i3) {
            i5 -= i3;
        }
        ((BitMatrix) this.c_3).set(i6, i5);
        return ((BitMatrix) this.b).get(i6, i5);
    }

    @Override
    public String toString() {
        switch (a) {
            case 9:
                final StringBuilder sb = new StringBuilder();
                com.google.zxing.qrcode.encoder.EncodingSegment previous = null;
                final Iterator iterator = ((ArrayList<com.google.zxing.qrcode.encoder.EncodingSegment>) this.b).iterator();
                while (iterator.hasNext()) {
                    final com.google.zxing.qrcode.encoder.EncodingSegment f = (com.google.zxing.qrcode.encoder.EncodingSegment) iterator.next();
                    if (previous != null) {
                        sb.append(",");
                    }
                    sb.append(f.toString());
                    previous = f;
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
