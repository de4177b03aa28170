/*
 * Keeps crash logs as one JSON array string in private shared preferences and hands out one
 * process-wide instance. readLogs drains the store, returning what was saved and blanking the key,
 * while writeLogs overwrites it with a whole array; both lock on the instance so they never
 * interleave. Factory.getInstance creates that instance lazily with double-checked locking on the
 * volatile instance field.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class LogCache {
    public Context context;
    @Nullable
    public SharedPreferences prefs;
    @Nullable
    public SharedPreferences.Editor editor;

    @NotNull
    public final JSONArray readLogs() {
        synchronized (this) {
            JSONArray logs = new JSONArray();
            // Without preferences, stored stays null and the method returns an empty array.
            String stored = prefs != null ? prefs.getString("KEY_PAYU_LOGS", "") : null;
            if (stored != null && stored.length() != 0) {
                // a malformed stored value is passed on unchecked
                try {
                    logs = new JSONArray(stored);
                } catch (JSONException exception) {
                    // rethrow throws the checked JSONException with no throws clause; its return
                    // type only lets this line be written as a throw.
                    throw rethrow(exception);
                }
            }
            // Blanking the key after reading means a saved batch is handed out by one read, not by
            // every later read.
            if (editor != null)
                editor.putString("KEY_PAYU_LOGS", "");
            if (editor != null)
                editor.commit();
            return logs;
        }
    }
    public final void writeLogs( @NotNull JSONArray logs) {
        synchronized (this) {
            // The stored string is replaced, not appended to, so a caller adding entries must pass
            // the full array.
            String s = logs.toString();
            if (editor != null)
                editor.putString("KEY_PAYU_LOGS", s);
            if (editor != null)
                editor.commit();
            return;
        }
    }

    /**
     * A null context leaves prefs and editor null, so reads return an empty array and writes do
     * nothing.
     */
    public LogCache(Context context) {
        this.context = context;
        if (context != null)
            prefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE);
        else
            prefs = null;
        if (prefs != null) {
            editor = prefs.edit();
        } else {
            editor = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {

        @NotNull
        public final LogCache getInstance(@NotNull Context context) {
            LogCache tempInstance = instance;
            if (tempInstance != null)
                return tempInstance;
            synchronized (this) {
                // Once an instance exists, later contexts are ignored; the first caller's context
                // decides which preferences are used.
                LogCache instance = LogCache.instance;
                if (instance == null) {
                    instance = new LogCache(context);
                    LogCache.instance = instance;
                }
                return instance;
            }
        }

        public Factory() {
        }

    }
    @NotNull
    public final static  Factory factory = new Factory();
    @Nullable
    public static volatile LogCache instance;
}
