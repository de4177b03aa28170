// Stand-in for the Cashfree PG SDK (not served): ImageStoreResponse, told when a list of images has been stored.
package com.cashfree.pg.image_caching;

public interface ImageStoreResponse {
    void onComplete();
}
