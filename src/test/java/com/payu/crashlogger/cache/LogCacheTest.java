/*
 * Checks that LogCache.factory returns the same instance for a context and that logs written as a
 * JSON array come back in order. It also checks that reading empties the store and that a cache
 * built with a null context reads an empty array.
 */
package com.payu.crashlogger.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogCacheTest {

    @Test
    public void writtenLogsAreReadOnceThenTheStoreIsEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LogCache cache = LogCache.factory.getInstance(context);
        assertSame(cache, LogCache.factory.getInstance(context));

        cache.writeLogs(new JSONArray().put("first").put("second"));
        JSONArray logs = cache.readLogs();

        assertEquals(2, logs.length());
        assertEquals("second", logs.getString(1));
        // The second read returns nothing because the first read removed the logs.
        assertEquals(0, cache.readLogs().length());
        assertEquals(0, new LogCache(null).readLogs().length());
    }
}
