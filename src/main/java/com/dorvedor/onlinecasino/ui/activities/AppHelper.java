/*
 * Gathers static helpers, among them the Volley error logging and Bearer header building used by
 * this package's listeners and requests, along with toast display, string building, map filling
 * and size sums through library helpers. No method keeps state between calls. Several write into
 * the StringBuilder or Map they are given, so the caller's object is changed.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzep;
import com.google.android.gms.internal.ads.zzgrk;
import com.google.android.gms.internal.ads.zzgsm;
import com.google.android.gms.internal.firebase_auth_api.zzabp;
import com.google.android.gms.internal.firebase_auth_api.zzacm;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzkl;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.paypal.android.sdk.fw;

import io.card.payment.i18n.StringKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.FlowKt;

public abstract class AppHelper {

    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after its binder is read, so the caller must not touch it
        // after this call.
        parcel.recycle();
        return wrap;
    }

    public static void logVolleyError(VolleyError e, StringBuilder sb, String tag) {
        // The builder is changed in place, and a null message is appended as the text "null".
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void showToast(Resources res, int resId, Context ctx, int duration) {
        Toast.makeText(ctx, res.getString(resId), duration).show();
    }

    public static int sumEncodedSizes(int tagSize, int msgTag, int bodySize) {
        // Only the first argument passes through zzabp.zzE; the other two are added unchanged.
        return zzabp.zzE(tagSize) + msgTag + bodySize;
    }

    public static String buildStringKeyString(StringKey key, StringBuilder sb, String append, String fmt) {
        // Whatever sb already holds stays in front, and the full builder content is returned.
        sb.append(key.toString());
        sb.append(append);
        sb.append(fmt);
        return sb.toString();
    }

    public static Object getListItemChecked(zzbl msgType, int index, List list, int lookupIndex) {
        // The check receives index while the lookup uses lookupIndex, so the two may differ;
        // list.get throws IndexOutOfBoundsException when lookupIndex is out of range.
        zzh.zzh(msgType.name(), index, list);
        return list.get(lookupIndex);
    }

    public static void logWithPrefix(int position, String tag, String message) {
        // The position is joined to the tag with no separator: tag "Ad" and position 3 give "Ad3",
        // passed after the message.
        zzep.zze(message, tag + position);
    }

    public static FieldDescriptor withTag(int position, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(position).build()).build();
    }

    public static RemoteException createRemoteException(String message, Throwable cause) {
        // Message and cause go only to zzbzo.zzh; the returned exception is created without
        // either.
        zzbzo.zzh(message, cause);
        return new RemoteException();
    }

    // Throws when the value is not null.
    public static void checkNullCastGsm(zzgsm value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static String buildPaymentString(fw payment, StringBuilder sb, String append, String fmt) {
        sb.append(payment.toString());
        sb.append(append);
        sb.append(fmt);
        return sb.toString();
    }

    public static ArrayList putNewLinkedList(LinkedHashMap outerMap, Object key) {
        ArrayList newList = new ArrayList();
        // Any list already stored under key is replaced, and the map holds the returned instance,
        // so items the caller adds show up in the map.
        outerMap.put(key, newList);
        return newList;
    }

    public static int sumSizes(int sum, int a, int b) {
        // Only the first parameter passes through zzgrk.zzA; the four-argument overload adds c the
        // same way.
        return a + zzgrk.zzA(sum) + b;
    }

    public static int sumSizes(int sum, int a, int b, int c) {
        return a + zzgrk.zzA(sum) + b + c;
    }

    public static KotlinNothingValueException noImplementation() {
        // The return is reached only if FlowKt.noImpl() returns without throwing.
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    public static String concatObject(Object value, String prefix) {
        // A null value becomes the text "null"; prefix "id=" with 7 gives "id=7".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static Object mapChar(CharSequence seq, int index, Function1 transformer) {
        // The char is boxed to a Character for the function; an index outside seq throws
        // IndexOutOfBoundsException.
        return transformer.invoke(seq.charAt(index));
    }

    // Throws when the value is not null.
    public static void checkNullCastObject(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static ArrayList putNewList(Object key, Map outerMap) {
        ArrayList newList = new ArrayList();
        outerMap.put(key, newList);
        return newList;
    }

    public static void logInfo(zzfy logger, String message) {
        // The three zzfy helpers differ only in the accessor (zzk, zzd or zzj) called on the
        // result of zzay before zza takes the message.
        logger.zzay().zzk().zza(message);
    }

    public static void logWarning(zzfy logger, String message) {
        logger.zzay().zzd().zza(message);
    }

    public static void logDebug(zzfy logger, String message) {
        logger.zzay().zzj().zza(message);
    }

    public static int sumEncodedSizes(int prefixSize, int tagSize, int msgTag, int bodySize) {
        return zzabp.zzE(prefixSize) + tagSize + msgTag + bodySize;
    }

    public static void appendResourceString(Resources res, int resId, StringBuilder sb, String suffix) {
        sb.append(res.getString(resId));
        sb.append(suffix);
    }

    // Throws when the value is not null.
    public static void checkNullCastAcm(zzacm value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    // Throws when the value is not null.
    public static void checkNullCastKl(zzkl value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends the user's token to the builder and returns the result, so a builder seeded with
     * "Bearer " gives the authorization value. As a side effect it also puts headerName mapped to
     * headerValue into outMap.
     */
    public static String putAuthorizationHeader(CurrentUser user, StringBuilder sb, Map outMap, String headerName, String headerValue) {
        sb.append(user.getToken());
        String bearerToken = sb.toString();
        // This put runs after getToken, so if reading the token fails, outMap is left unchanged.
        outMap.put(headerName, headerValue);
        return bearerToken;
    }

    public static int sumTaggedSizes(int sum, int a, int b) {
        // As with sumSizes, only the first parameter is passed through zzjl.zzA.
        return a + zzjl.zzA(sum) + b;
    }

    public static int sumTaggedSizes(int sum, int a, int b, int c) {
        return a + zzjl.zzA(sum) + b + c;
    }

    public static IntIterator intRangeIterator(int start, int end) {
        // IntRange includes both ends: (1, 3) yields 1, 2, 3, and a start above end yields
        // nothing.
        return new IntRange(start, end).iterator();
    }

}
