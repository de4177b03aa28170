package com.dorlera.cashfreesdk.storage.impl;

import android.content.Context;

import java.util.HashMap;

/**
 * Key-value settings store with an explicit save to and load from the device.
 */
public interface KeyValueStorage {
    /**
     * Values are untyped Objects, so callers must cast what get returns.
     */
    Object get(String key, Object defaultValue);

    void put(String key, Object value);

    void remove(String key);

    HashMap<String, Object> getAll();

    void save(Context context, HashMap<String, Object> values);

    HashMap<String, Object> load(Context context);
}
