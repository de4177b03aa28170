package com.dorlera.cashfreesdk.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

/**
 * Key-value store kept in memory, with an explicit save to and load from the "SdkPrefs"
 * preferences file.
 */
public class CustomStorage implements  KeyValueStorage {

    /**
     * Static, so every CustomStorage instance reads and writes the same map.
     */
    public static final HashMap cache = new HashMap();

    @Override
    public Object get(String key, Object defaultValue) {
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
    public HashMap<String, Object> getAll2() {
        return cache;
    }

    @Override
    public void save(Context context, HashMap<String, Object> hashMapHashMap) {
        PaymentLogger.logError("CustomStorage", "deserialize");
        SharedPreferences editor = context.getSharedPreferences("SdkPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = editor.edit();
        // Booleans and Integers keep their type. Every other value is written as String.valueOf,
        // so a Long 5 is read back as the String "5".
        for(String key : hashMapHashMap.keySet()){
            if(hashMapHashMap.get(key) instanceof Boolean)
                editor1.putBoolean(key, (Boolean) hashMapHashMap.get(key));

            else if(hashMapHashMap.get(key) instanceof Integer)
                editor1.putInt(key, (Integer) hashMapHashMap.get(key));
            else
                editor1.putString(key, String.valueOf(hashMapHashMap.get(key)));
        }
        // commit writes synchronously, so save blocks until the file is written.
        editor1.commit();
    }

    @Override
    public HashMap<String, Object> load(Context context) {
        PaymentLogger.logError("CustomStorage", "serialize");
        SharedPreferences editor = context.getSharedPreferences("SdkPrefs",Context.MODE_PRIVATE);
        // Returns whatever getAll holds, with each value typed the way it was written.
        return (HashMap<String, Object>) editor.getAll();

    }


}
