/*
 * Calls MultiCallbackListener with several library types, each listener built from a target object
 * and an integer, and each test invokes a different callback method. apply sends a log batch over
 * HTTP. A cursor goes to SQLiteEventStore.f with a listener. then and onComplete handle messaging
 * tasks. execute runs metrics and clean-up work. handle receives an app-check provider. A local
 * HttpServer and an in-memory SQLite database supply the real I/O, and no StandInServer rule is
 * used.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.datatransport.cct.b;
import com.google.android.datatransport.cct.c;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.j;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.messaging.TokenChannel;
import com.google.firebase.messaging.PendingMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

/** The library cases of MultiCallbackListener: log upload, event metadata, messaging callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TransportAndMessagingCallbacksTest {

    /**
     * Both overloads emit String.valueOf(o), and the writer overload flushes, so a String payload
     * such as "batch-1" reaches the stream unchanged and the server side can compare it directly.
     */
    private static final DataEncoder TEXT = new DataEncoder() {
        public void encode(Object o, Writer writer) throws IOException {
            writer.write(String.valueOf(o));
            writer.flush();
        }

        public String encode(Object o) {
            return String.valueOf(o);
        }
    };

    @Test
    public void logBatchIsPostedGzippedAndTheWaitIsRead() throws Exception {
        // Holds the body and the API-key header captured on the server thread. A final array lets
        // the handler lambda write to it.
        String[] received = new String[2];
        // Port 0 makes the system pick a free port, read back later through getAddress; a backlog
        // of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            // The body is decompressed before reading, so a request body that is not gzip makes
            // GZIPInputStream throw and the capture fails.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received[0] = body.toString("UTF-8");
            }
            received[1] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The JSON sends nextRequestWaitMillis as the string "1500", and the content length is
            // set to the exact byte count.
            byte[] reply = "{\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            // The asserts expect the handler's 200 status and 1500 wait on the reply, and expect
            // the captured body and header to equal the arguments passed in.
            b reply = (b) new MultiCallbackListener(new c(TEXT, 5000), 13)
                    .apply(new com.google.android.datatransport.cct.a(url, "batch-1", "key-9"));
            assertEquals(200, reply.a);
            assertEquals(1500, reply.c);
            assertEquals("batch-1", received[0]);
            assertEquals("key-9", received[1]);
        } finally {
            server.stop(0);
        }
        // With the server stopped and a null key, a request to loopback port 1, where this test
        // starts no listener, is expected to come back as 500 rather than throw.
        b refused = (b) new MultiCallbackListener(new c(TEXT, 5000), 13)
                .apply(new com.google.android.datatransport.cct.a(new URL("http://127.0.0.1:1/log"), "batch-2", null));
        assertEquals(500, refused.a);
    }

    @Test
    public void eventMetadataRowsAreGroupedByEvent() {
        // create(null) opens an in-memory database. The column order matches the SELECT order used
        // below.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        // Event 1 gets two rows and event 2 gets one, giving the expected set size of 2 and the
        // value "34".
        db.execSQL("INSERT INTO event_metadata VALUES (1, 'sdk', '33'), (1, 'model', 'x'), (2, 'sdk', '34')");
        // Keys are Long, so lookups use 1L; an int 1 would box to Integer and find nothing.
        Map<Long, Set<j>> byEvent = new HashMap<>();
        assertNull(SQLiteEventStore.f(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null),
                new MultiCallbackListener(byEvent, 0)));
        assertEquals(2, byEvent.get(1L).size());
        assertEquals("34", byEvent.get(2L).iterator().next().b);
    }

    @Test
    public void messagingTokenReplyAndBindCompletion() throws Exception {
        // A Bundle holding registration_id "tok-1" must come back as the string "tok-1".
        Bundle token = new Bundle();
        token.putString("registration_id", "tok-1");
        assertEquals("tok-1", new MultiCallbackListener(new TokenChannel(), 0).then(Tasks.forResult(token)));
        // A Bundle whose error is "RST" must make then throw an IOException with the message
        // INSTANCE_ID_RESET. fail() catches the case where nothing is thrown.
        Bundle reset = new Bundle();
        reset.putString("error", "RST");
        try {
            new MultiCallbackListener(new TokenChannel(), 0).then(Tasks.forResult(reset));
            fail();
        } catch (IOException e) {
            assertEquals("INSTANCE_ID_RESET", e.getMessage());
        }

        // After onComplete is given an already finished task, the message's completion task must
        // be complete.
        PendingMessage bind = new PendingMessage(null);
        new MultiCallbackListener(bind, 23).onComplete(Tasks.forResult(null));
        assertTrue(bind.completion.getTask().isComplete());
    }

    @Test
    public void metricsAndCleanUpSectionsAndLateAppCheck() {
        ClientMetrics metrics = new ClientMetrics();
        // A one-slot array lets the anonymous store count resetClientMetrics calls.
        int[] resets = {0};
        ClientHealthMetricsStore health = new ClientHealthMetricsStore() {
            public ClientMetrics loadClientMetrics() { return metrics; }
            public void resetClientMetrics() { resets[0]++; }
            public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String source) { }
        };
        EventStore events = new EventStore() {
            // Returns 3 so the execute result can be traced to cleanUp.
            public int cleanUp() { return 3; }
            public Iterable<TransportContext> loadActiveContexts() { return Collections.emptyList(); }
            public void recordSuccess(Iterable<PersistedEvent> sent) { }
        };
        // Health execute must return the same metrics object (assertSame checks identity), events
        // execute must return 3, and Uploader execute must return null. Across all three calls,
        // resetClientMetrics runs exactly once.
        assertSame(metrics, new MultiCallbackListener(health, 14).execute());
        assertEquals(3, new MultiCallbackListener(events, 15).execute());
        assertNull(new MultiCallbackListener(new Uploader(events, health), 16).execute());
        assertEquals(1, resets[0]);

        AndroidAppCheckTokenProvider appCheck = new AndroidAppCheckTokenProvider();
        InternalAppCheckTokenProvider tokens = new InternalAppCheckTokenProvider() { };
        // handle gets a provider returning tokens, and the assert expects that same instance
        // afterwards.
        new MultiCallbackListener(appCheck, 19).handle(() -> tokens);
        assertSame(tokens, appCheck.b.get());
    }
}
