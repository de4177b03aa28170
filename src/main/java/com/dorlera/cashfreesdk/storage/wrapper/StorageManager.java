/*
 * Forwards get, put and remove to a CustomStorage and syncs its shared static cache with disk.
 */
package com.dorlera.cashfreesdk.storage.wrapper;

import android.content.Context;

import com.dorlera.cashfreesdk.storage.impl.CustomStorage;

public class StorageManager {

    public final CustomStorage storage;

    public StorageManager() {
        storage = new CustomStorage();
    }

    public Object get(String key, Object defaultObject) {
        return storage.get(key, defaultObject);
    }

    public void put(String key, Object value) {
        storage.put(key, value);
    }

    public void remove(String key) {
        storage.remove(key);
    }

    public void load(Context context){
        // Merges the persisted entries into the static cache, overwriting matching keys and
        // keeping the rest, so calling it after puts replaces those values with the saved ones.
        storage.getAll().putAll(storage.load(context));
    }

    public void save(Context context){
        storage.save(context, storage.getAll());
    }
}
