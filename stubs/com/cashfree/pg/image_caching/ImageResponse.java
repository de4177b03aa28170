// Stand-in for the Cashfree PG SDK (not served): ImageResponse, the answer to one image lookup.
package com.cashfree.pg.image_caching;

public interface ImageResponse {
    void onImageFetchSuccess(byte[] bytes);
}
