/*
 * Base for Robolectric tests needing the app's backend. A BackendServer on port 8765, serving the
 * stubs data file, starts before the first test and again after each one. Background Rx work runs
 * on a pool owned here, so it can be drained before the server is swapped. waitUntil lets
 * asynchronous results land, and nextStarted reads launched screens.
 */
package com.braredex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braredex.backend.BackendServer;
import com.braredex.sydney.CustomApplication;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.Schedulers;

/**
 * Runs each test in the app as the manifest builds it, with a fresh backend stand-in up on the
 * address of the app's setting (AppConfig.apiBaseUrl, port 8765 on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final String DATA = "stubs/backend/data.json";

    protected static BackendServer backend;

    /**
     * The app's background work (Schedulers.io) runs here, so that a test can wait for its
     * requests to end before the next test starts the app again.
     */
    private static ExecutorService io;

    private static void useTestIo() {
        io = Executors.newCachedThreadPool();
        // The hook reads the static io field each time Schedulers.io() is asked for, so after a
        // restart new work goes to the new pool.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.from(io);
            }
        });
    }

    @BeforeClass
    public static void startBackend() throws IOException {
        useTestIo();
        backend = BackendServer.start(8765, DATA);
    }

    /**
     * Waits for the test's requests to end. The next test's application talks to the backend
     * while it is created, before any @Before: a fresh backend is up by then.
     */
    @After
    public void restartBackend() throws Exception {
        // Shutdown refuses new tasks and awaitTermination lets running ones end. If five seconds
        // pass, the method goes on anyway.
        io.shutdown();
        io.awaitTermination(5, TimeUnit.SECONDS);
        if (backend != null) {
            backend.stop();
        }
        // The application registers its Rx error handler once per start; each test starts it anew.
        RxJavaPlugins.getInstance().reset();
        // The old pool is shut down and takes no work, so a new one is installed.
        useTestIo();
        backend = BackendServer.start(8765, DATA);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        backend = null;
    }

    /**
     * Runs the main looper until the condition holds, while background work (Schedulers.io)
     * finishes; fails after five seconds.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling runs callbacks that background work posted to the main thread, so the
            // condition sees their effect. The 20 ms sleep gives pool threads time.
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
        // Robolectric removes the intent it returns, so successive calls walk through started
        // screens in order.
        return shadowOf(CustomApplication.instance).getNextStartedActivity();
    }
}
