// Stand-in for the Cashfree PG SDK (not served): ImageCachingDatabase, image bytes by URL (kept in memory) and the executor of image work.
package com.cashfree.pg.image_caching.database;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageCachingDatabase {
    private static final class Entry {
        final byte[] bytes;
        final long storedAtSeconds;

        Entry(byte[] bytes, long storedAtSeconds) {
            this.bytes = bytes;
            this.storedAtSeconds = storedAtSeconds;
        }
    }

    private final Map<String, Entry> images = new ConcurrentHashMap<>();
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void addImage(String url, byte[] bytes, long storedAtSeconds) {
        images.put(url, new Entry(bytes, storedAtSeconds));
    }

    public void removeOlderThan(long seconds) {
        for (Iterator<Entry> it = images.values().iterator(); it.hasNext(); ) {
            if (it.next().storedAtSeconds < seconds) {
                it.remove();
            }
        }
    }

    /** The stored bytes of the URL, or null when it is not cached. */
    public byte[] getImage(String url) {
        Entry entry = images.get(url);
        return entry == null ? null : entry.bytes;
    }
}
