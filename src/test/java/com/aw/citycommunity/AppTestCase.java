package com.aw.citycommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub backend: the server starts on a free port of 127.0.0.1 and the
 * JVM's proxy setting sends the app's requests to it, whatever host their URLs name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        final Activity source = from;
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(source).getNextStartedActivity()) != null);
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]);
        return controller.setup().get();
    }
}
