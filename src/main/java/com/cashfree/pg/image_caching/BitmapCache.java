/*
 * Keeps decoded bitmaps in a least-recently-used cache whose size budget is counted in kilobytes,
 * and recycles each bitmap as it leaves the cache.
 */
package com.cashfree.pg.image_caching;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.cashfree.pg.base.logger.CFLoggerService;

public final class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean evicted, String key, Bitmap bitmap, Bitmap newBitmap) {
        super.entryRemoved(evicted, key, bitmap, newBitmap);
        CFLoggerService.getInstance().v("ImageCachingService", "evicting : " + key);
        // This runs for eviction, explicit removal and replacement alike, so a bitmap taken from
        // the cache must not be drawn after its key leaves it.
        bitmap.recycle();
    }

    // Size is measured in kilobytes.
    @Override // androidx.collection.LruCache
    public final int sizeOf(String key, Bitmap bitmap) {
        // Integer division: a 200 by 100 ARGB_8888 bitmap is 80,000 bytes and counts as 78, and
        // any bitmap under 1024 bytes counts as 0.
        return bitmap.getByteCount() / 1024;
    }
}
