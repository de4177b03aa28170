// Stand-in for Google Play services auth internals (not served): error codes of a token call.
package com.google.android.gms.internal.auth;

public enum zzay {
    UNKNOWN("UNKNOWN"),
    NETWORK_ERROR("NetworkError"),
    SERVICE_UNAVAILABLE("ServiceUnavailable"),
    INTNERNAL_ERROR("InternalError"),
    BAD_AUTHENTICATION("BadAuthentication"),
    NEED_PERMISSION("NeedPermission"),
    NEED_REMOTE_CONSENT("NeedRemoteConsent");

    private final String code;

    zzay(String code) {
        this.code = code;
    }

    /** The error of that code, or null for an unknown or null code. */
    public static zzay zzc(String code) {
        for (zzay value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    /** Whether the user can fix this error. */
    public static boolean zza(zzay error) {
        return BAD_AUTHENTICATION.equals(error) || NEED_PERMISSION.equals(error) || NEED_REMOTE_CONSENT.equals(error);
    }
}
