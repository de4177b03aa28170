// Stand-in for the Cashfree PG SDK (not served): ImageCachingService, the image cache's upkeep.
package com.cashfree.pg.image_caching;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;

import java.util.concurrent.TimeUnit;

public final class ImageCachingService {
    private static final long MAX_AGE_SECONDS = TimeUnit.DAYS.toSeconds(7);

    private final ImageCachingDatabase database;

    public ImageCachingService(ImageCachingDatabase database) {
        this.database = database;
    }

    /** Drops images stored more than a week ago. */
    public void optimizeService() {
        database.removeOlderThan(System.currentTimeMillis() / 1000 - MAX_AGE_SECONDS);
    }
}
