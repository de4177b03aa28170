// Stand-in for the Cashfree PG SDK (not served): ImageCachingService, which stores checkout images by URL and hands them out.
package com.cashfree.pg.image_caching;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ImageCachingService {
    private static final long MAX_AGE_SECONDS = TimeUnit.DAYS.toSeconds(7);

    private final ImageCachingDatabase database;
    private final INetworkChecks networkChecks;

    public ImageCachingService(ImageCachingDatabase database, INetworkChecks networkChecks) {
        this.database = database;
        this.networkChecks = networkChecks;
    }

    /** Drops images stored more than a week ago. */
    public void optimizeService() {
        database.removeOlderThan(System.currentTimeMillis() / 1000 - MAX_AGE_SECONDS);
    }

    /** Fetches and stores each image; the response hears once every URL is done, stored or not. */
    public void storeImages(List<String> urls, ImageStoreResponse response) {
        new ApiResponseHandler(0, new ImageRequestHandler(), database, new SharedCallback(0, this, response), networkChecks).onAction(urls);
    }

    /** Hands the image to the response, from the store or else fetched (and stored). */
    public void getImage(String url, ImageResponse response) {
        database.getExecutorService().execute(() -> new ResponseDispatcher(new ImageRequestHandler(), response, database, url,
                networkChecks, 0).onAction(database.getImage(url)));
    }
}
