/*
 * Key-value store backed by one static in-memory map shared by every instance, with the
 * SharedPreferences file SdkPrefs as its disk copy. put, get and remove touch only memory. save
 * writes a given map to disk, and load reads the whole file back.
 */
package com.dorlera.cashfreesdk.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

public class CustomStorage implements  KeyValueStorage {

    public static final HashMap cache = new HashMap();

    @Override
    public Object get(String key, Object defaultValue) {
        // A key mapped to null and an absent key both return defaultValue.
        Object value = cache.get(key);
        if(value == null){
            return defaultValue;
        }
        return value;
    }

    @Override
    public void put(String key, Object value) {
        cache.put(key, value);
    }

    @Override
    public void remove(String key) {
        cache.remove(key);
    }

    @Override
    public HashMap<String, Object> getAll() {
        // Returns the live static map, not a copy, so callers that modify it change the cache
        // itself.
        return cache;
    }

    @Override
    public void save(Context context, HashMap<String, Object> values) {
        PaymentLogger.logError("CustomStorage", "deserialize");
        SharedPreferences prefs = context.getSharedPreferences("SdkPrefs",Context.MODE_PRIVATE);
        // The editor only puts, so keys removed from the cache stay in SdkPrefs and come back on
        // the next load.
        SharedPreferences.Editor editor = prefs.edit();
        for(String key : values.keySet()){
            // Only Boolean and Integer keep their type on disk; anything else is stored through
            // String.valueOf, so putting 5L saves the text 5, and load later returns the String 5.
            if(values.get(key) instanceof Boolean)
                editor.putBoolean(key, (Boolean) values.get(key));

            else if(values.get(key) instanceof Integer)
                editor.putInt(key, (Integer) values.get(key));
            else
                editor.putString(key, String.valueOf(values.get(key)));
        }
        editor.commit();
    }

    @Override
    public HashMap<String, Object> load(Context context) {
        PaymentLogger.logError("CustomStorage", "serialize");
        SharedPreferences prefs = context.getSharedPreferences("SdkPrefs",Context.MODE_PRIVATE);
        return (HashMap<String, Object>) prefs.getAll();

    }


}
