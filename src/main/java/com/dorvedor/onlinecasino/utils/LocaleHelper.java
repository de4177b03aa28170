package com.dorvedor.onlinecasino.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user chose (a language code such as "en") and gives a context whose
 * resources are in that language. Requests send the same code as x-localization.
 */
public final class LocaleHelper {
    private static final String PREFS = "Locale.Helper";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private LocaleHelper() {
    }

    /** The saved language code, "en" until the user has chosen one. */
    public static String getPersist(Context context) {
        // "en" is the language code of Locale.ENGLISH.
        return prefs(context).getString(SELECTED_LANGUAGE, Locale.ENGLISH.getLanguage());
    }

    public static void persist(Context context, String language) {
        // apply writes to disk in the background, but the new value reads back at once.
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    /** A context configured for the saved language; its resources give the translated texts. */
    public static Context setLocale(Context context) {
        Locale locale = new Locale(getPersist(context));
        // Sets the default for the whole process, so number and date formats elsewhere follow too.
        Locale.setDefault(locale);
        // Works on a copy, so the passed context's configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Right-to-left languages get right-to-left layouts.
        configuration.setLayoutDirection(locale);
        // Only the returned context is in the new language, so callers must use its resources.
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so every caller reads and writes the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
