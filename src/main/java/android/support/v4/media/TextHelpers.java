package android.support.v4.media;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Small string helpers shared by many screens (outlined by the build): URL building from the
 * api base string, trimmed field text, one-entry header maps and concatenation.
 */
public final class TextHelpers {
    /**
     * Only static helpers; the class has no instances.
     */
    private TextHelpers() {
    }

    /** Log tag such as "0check name": the number followed by the text. */
    public static String numbered(int number, String text) {
        return number + text;
    }

    /** Appends the string resource (the api base URL) and then the path, e.g. api + "join_match_process". */
    public static String apiUrl(Resources resources, int resId, StringBuilder sb, String path) {
        sb.append(resources.getString(resId));
        sb.append(path);
        return sb.toString();
    }

    public static String apiUrl(Context context, int resId, StringBuilder sb, String path) {
        return apiUrl(context.getResources(), resId, sb, path);
    }

    /** The field's text without surrounding blanks. */
    public static String trimmedText(EditText editText) {
        // An all-blank field gives "", not null.
        return editText.getText().toString().trim();
    }

    public static String concat(String a, String b, String c, String d) {
        // Plain string concatenation, so a null argument shows up as the text "null".
        return a + b + c + d;
    }

    /** A fresh builder; the value passed in has only been assigned by the caller. */
    public static StringBuilder newBuilder(Object ignored) {
        return new StringBuilder();
    }

    /** A header map with one entry, e.g. ("x-localization", "en"). */
    public static HashMap singleEntryMap(String key, String value) {
        // Each call returns a new map, so a caller can add more headers without affecting other
        // requests.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
