package androidx.recyclerview.widget;

import com.cashfree.pg.image_caching.ImageRequestHandler;
import com.cashfree.pg.image_caching.ImageResponse;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.ResponseListener;

/**
 * Network answer for one image the Cashfree image cache did not hold: the bytes are stored
 * under the URL (time in whole seconds) and handed to the waiting view. A failed fetch stores
 * nothing and leaves the view as it is.
 */
public final class ImageFetchListener implements ResponseListener {
    public final ImageRequestHandler handler;
    public final ImageCachingDatabase database;
    public final String url;
    public final ImageResponse imageResponse;

    public ImageFetchListener(ImageRequestHandler handler, ImageCachingDatabase database, String url, ImageResponse imageResponse) {
        this.handler = handler;
        this.database = database;
        this.url = url;
        this.imageResponse = imageResponse;
    }

    @Override
    public void onResponse(byte[] bytes) {
        // The bytes are stored before the callback, so a later request for the same URL finds them
        // cached. The time is in seconds: 123456 ms is stored as 123.
        this.database.addImage(this.url, bytes, System.currentTimeMillis() / 1000);
        // A null imageResponse still caches the bytes and only skips the callback.
        if (this.imageResponse != null) {
            this.imageResponse.onImageFetchSuccess(bytes);
        }
    }

    @Override
    public void onError(byte[] bytes) {
    }

    @Override
    public void onNetworkNotConnected() {
    }

    @Override
    public void onErrorAfterRetry() {
    }

    @Override
    public void onRequestCancelled() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
