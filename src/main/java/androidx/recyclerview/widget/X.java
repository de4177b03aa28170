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
public final class X implements ResponseListener {
    public final ImageRequestHandler a;
    public final ImageCachingDatabase b;
    public final String c;
    public final ImageResponse d;

    public X(ImageRequestHandler handler, ImageCachingDatabase database, String url, ImageResponse imageResponse) {
        this.a = handler;
        this.b = database;
        this.c = url;
        this.d = imageResponse;
    }

    @Override
    public void onResponse(byte[] bytes) {
        this.b.addImage(this.c, bytes, System.currentTimeMillis() / 1000);
        if (this.d != null) {
            this.d.onImageFetchSuccess(bytes);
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
