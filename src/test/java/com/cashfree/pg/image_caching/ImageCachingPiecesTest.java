/*
 * Runs the image caching service against a local HTTP server that answers paths ending in ".png"
 * with 200 and three bytes, answers everything else with 404, and counts every request. Storing a
 * list saves only the successful downloads. A single fetch comes from the database when the image
 * is there and is otherwise downloaded and saved. An offline store still completes without sending
 * requests, and the bitmap cache recycles whatever it evicts.
 */
package com.cashfree.pg.image_caching;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageCachingPiecesTest {

    private static final byte[] LOGO = {1, 2, 3};
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;
    private String base;

    @Before
    public void serveImages() throws Exception {
        // Port 0 lets the operating system pick a free port, which is then read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            boolean known = exchange.getRequestURI().getPath().endsWith(".png");
            // A body length of -1 tells HttpExchange there is no body, which is used for the 404
            // reply.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? LOGO.length : -1);
            if (known) {
                exchange.getResponseBody().write(LOGO);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void imageListIsStoredAndOneImageComesFromTheStoreOrTheNetwork() throws Exception {
        ImageCachingDatabase database = new ImageCachingDatabase();
        ImageCachingService service = new ImageCachingService(database, () -> true);
        CountDownLatch stored = new CountDownLatch(1);
        service.storeImages(Arrays.asList(base + "bank.png", base + "missing"), stored::countDown);
        // The completion callback counts the latch down once both URLs have been handled; waiting
        // more than five seconds fails the test.
        assertTrue(stored.await(5, TimeUnit.SECONDS));
        assertArrayEquals(LOGO, database.getImage(base + "bank.png"));
        assertNull(database.getImage(base + "missing"));

        BlockingQueue<byte[]> fetched = new LinkedBlockingQueue<>();
        service.getImage(base + "bank.png", fetched::add);
        assertArrayEquals(LOGO, fetched.poll(5, TimeUnit.SECONDS));
        // Two hits are the two requests made by storeImages, so bank.png was served from the
        // database without a third request.
        assertEquals(2, hits.get());
        service.getImage(base + "upi.png", fetched::add);
        assertArrayEquals(LOGO, fetched.poll(5, TimeUnit.SECONDS));
        // upi.png was not stored before, so it was downloaded and then saved.
        assertArrayEquals(LOGO, database.getImage(base + "upi.png"));
    }

    @Test
    public void offlineStoreStillCompletesAndBitmapCacheRecyclesEvicted() throws Exception {
        ImageCachingDatabase database = new ImageCachingDatabase();
        CountDownLatch stored = new CountDownLatch(1);
        // The connectivity supplier returns false, so no request is sent, yet the completion
        // callback still fires.
        new ImageCachingService(database, () -> false).storeImages(Arrays.asList(base + "bank.png"), stored::countDown);
        assertTrue(stored.await(5, TimeUnit.SECONDS));
        assertNull(database.getImage(base + "bank.png"));
        assertEquals(0, hits.get());

        BitmapCache cache = new BitmapCache(50);
        Bitmap first = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cache.put("first", first);
        cache.put("second", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // A 100 by 100 ARGB_8888 bitmap takes 40000 bytes, which is 39 whole kilobytes; two of
        // them come to 78, which is more than the limit of 50, so the first is evicted.
        assertEquals(39, cache.size());
        assertNull(cache.get("first"));
        assertTrue(first.isRecycled());
        assertFalse(cache.get("second").isRecycled());
    }
}
