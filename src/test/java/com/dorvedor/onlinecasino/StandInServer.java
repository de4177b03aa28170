package com.dorvedor.onlinecasino;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import standin.AppServer;

/** Runs the stand-in server around each test: {@code @Rule public StandInServer server = new StandInServer();} */
public class StandInServer extends ExternalResource {

    public AppServer app;

    @Override
    protected void before() throws Throwable {
        app = new AppServer().start();
    }

    @Override
    protected void after() {
        app.stop();
    }

    /** Idles the main looper while Volley's answers come back (up to 3 s). */
    public static void waitForNetwork() throws InterruptedException {
        // Thirty rounds of 100 ms, idling the main looper after each, run callbacks for answers
        // arriving within about 3 s.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
