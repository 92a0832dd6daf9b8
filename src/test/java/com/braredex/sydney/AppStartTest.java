/*
 * Starts the application under Robolectric, checks its start-up wiring, then launches MainActivity
 * and checks the home page. CustomApplication must publish itself as CustomApplication.instance
 * and ToastUtils.appContext, and set version, channel, apiService and wxApi. Because the
 * installation record reaches the backend asynchronously, waitUntil polls for it. The activity
 * part checks the first fragment, the activity count the application keeps, and that the order
 * list fills from the backend.
 */
package com.braredex.sydney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVInstallation;
import com.braredex.AppTestCase;
import com.braredex.melbourne.ui.fragment.Page4Fragment;
import com.braredex.melbourne.util.ToastUtils;
import com.braredex.sydney.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class AppStartTest extends AppTestCase {

    @Test
    public void applicationRunsItsChainAndLauncherShowsHomePage() throws Exception {
        final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CustomApplication.instance);
        assertSame(app, ToastUtils.appContext);
        assertEquals("1.0", app.appVersion);
        assertEquals("official", app.channel);
        assertNotNull(app.apiService);
        assertNotNull(app.wxApi);
        // UserManager registered the installation, and the backend was told about it.
        final String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
        // Polls until the backend holds a record for this device's installation id, instead of
        // asserting straight away.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.installation(installationId) != null;
            }
        });
        // The record sent to the backend carries the same appVersion the application reports.
        assertEquals("1.0", backend.installation(installationId).get("appVersion").getAsString());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof Page4Fragment);
        // One activity after setup. The count is back to 0 after pause and stop, before any
        // destroy, so it follows the activity's visible lifecycle rather than its creation.
        assertEquals(1, app.getActivityCount());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView orders = main.findViewById(R.id.customer_tv);
                // The list fills only after the backend answers, so the test waits until it holds
                // exactly 6 items.
                return orders.getAdapter().getItemCount() == 6;
            }
        });
        controller.pause().stop();
        assertEquals(0, app.getActivityCount());
    }
}
