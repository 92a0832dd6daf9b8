package com.braredex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braredex.backend.BackendServer;
import com.braredex.sydney.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import rx.plugins.RxJavaPlugins;

/**
 * Runs each test in the app as the manifest builds it, with the backend stand-in up on the
 * address of the app's setting (AppConfig.apiBaseUrl, port 8765 on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(8765, "stubs/backend/data.json");
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        // The application registers its Rx error handler once per start; each test starts it anew.
        RxJavaPlugins.getInstance().reset();
    }

    /**
     * Runs the main looper until the condition holds, while background work (Schedulers.io)
     * finishes; fails after five seconds.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * The next screen that was started from the app, or null.
     */
    protected static Intent nextStarted() {
        return shadowOf(CustomApplication.instance).getNextStartedActivity();
    }
}
