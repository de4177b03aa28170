// Stand-in for the Cashfree PG SDK (not served): ImageRequestHandler, which counts the images of a store request.
package com.cashfree.pg.image_caching;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageRequestHandler {
    private final AtomicInteger handled = new AtomicInteger();

    /** One image is done, stored or not; the response hears once all of the list is done. */
    public static void onImageHandled(ImageRequestHandler handler, int index, List urls, ImageStoreResponse response) {
        if (handler.handled.incrementAndGet() == urls.size() && response != null) {
            response.onComplete();
        }
    }
}
