/*
 * Exercises UserUtils' session storage and its installation sync. The session test sets user info,
 * login info and the cooperation result, checks the keys they leave in the "tust" preferences
 * file, and clears everything. It then writes the saved strings back to show they are read again
 * on demand. The installation tests switch the locale through a configuration context and check
 * both the language written to the AVInstallation preferences and the record the backend received.
 * The @After hook restores the IO scheduler and clears user data, so no test starts logged in.
 */
package com.braredex.melbourne.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.avos.avoscloud.AVInstallation;
import com.braredex.AppTestCase;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.LoginInfo;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.ui.activity.WelNoLoginActivity;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

public class UserUtilsTest extends AppTestCase {

    @After
    public void logOut() {
        // Passing null removes the hook, so later tests get RxJava's normal IO scheduler again.
        RxJavaHooks.setOnIOScheduler(null);
        UserUtils.clearUserData();
    }

    private static SharedPreferences prefs(String file) {
        return CustomApplication.instance.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Only customer.custId is set; the rest of LoginInfo keeps its defaults.
     */
    private static void logIn(String custId) {
        LoginInfo login = new LoginInfo();
        login.customer = new LoginInfo.Customer();
        login.customer.custId = custId;
        UserUtils.setLoginInfo(login);
    }

    @Test
    public void sessionIsKeptInTustReadBackLazilyAndClearedTogether() {
        UserInfo2 user = new UserInfo2();
        user.nickname = "Mei";
        UserUtils.setUserInfo(user);
        // User info alone does not count as logged in.
        assertFalse(UserUtils.isLoggedIn());
        logIn("c42");
        CooperationResult cooperation = new CooperationResult();
        cooperation.info = new CooperationResult.Info();
        cooperation.info.userType = "2";
        UserUtils.setCooperationResult(cooperation);
        // Logged in only once user info, login info and the cooperation result are all set.
        assertTrue(UserUtils.isLoggedIn());
        // Copied now because clearUserData below empties the file; the copies are written back
        // later in the test.
        Map<String, ?> stored = new HashMap<>(prefs("tust").getAll());
        // Each setter stores its object under its own key in "tust", and nothing else lands in
        // that file.
        assertEquals(new HashSet<>(Arrays.asList("user_info", "login_info", "applyCooperationResult")), stored.keySet());

        // A key in SpUtils' own file, which clearUserData must remove too, as the check after
        // clearing confirms.
        SpUtils.put(CustomApplication.instance, "WaitForAddPrice", "1");
        UserUtils.clearUserData();
        assertFalse(UserUtils.isLoggedIn());
        // Clearing also drops the copy held in memory, so getCooperationResult gives null at once
        // rather than an old object.
        assertNull(UserUtils.getCooperationResult());
        assertTrue(prefs("tust").getAll().isEmpty());
        assertFalse(prefs(SpUtils.FILE_NAME).contains("WaitForAddPrice"));

        // Only the login is stored: not logged in.
        prefs("tust").edit().putString("login_info", (String) stored.get("login_info")).commit();
        assertFalse(UserUtils.isLoggedIn());
        // As after a restart: the stored copies are read back when first asked for.
        SharedPreferences.Editor editor = prefs("tust").edit();
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            editor.putString(entry.getKey(), (String) entry.getValue());
        }
        editor.commit();
        assertTrue(UserUtils.isLoggedIn());
        // One field is checked from each of the three objects, so each stored string must turn
        // back into its own type.
        assertEquals("Mei", UserUtils.getUserInfo().nickname);
        assertEquals("c42", UserUtils.getLoginInfo().customer.custId);
        assertEquals("2", UserUtils.getCooperationResult().info.userType);
    }

    /**
     * updateInstallation receives a context built with this locale, so the language it records
     * comes from that context's configuration.
     */
    private static void update(String language, String country) {
        Configuration config = new Configuration(CustomApplication.instance.getResources().getConfiguration());
        config.setLocale(new Locale(language, country));
        UserUtils.updateInstallation(CustomApplication.instance.createConfigurationContext(config));
    }

    /**
     * Throws if the backend has no record for this device's installation id yet, or if the record
     * lacks the field.
     */
    private String told(String field) {
        return backend.installation(AVInstallation.getCurrentInstallation().getInstallationId()).get(field).getAsString();
    }

    @Test
    public void installationGetsLanguageAndCustomerAndTheBackendIsTold() {
        // Background work runs in place, so each call has reached the backend when it returns.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // Each row holds a language, a country and the expected tag. CN and TW give the Hans and
        // Hant forms of zh, BR is stored as pt-PT, and en-US as plain en.
        String[][] cases = {{"zh", "CN", "zh-Hans"}, {"zh", "TW", "zh-Hant"}, {"pt", "BR", "pt-PT"}, {"en", "US", "en"}};
        for (String[] c : cases) {
            update(c[0], c[1]);
            assertEquals(c[2], prefs("AVInstallation").getString("language", null));
            // Not logged in yet, so each locale change sends an empty custId to the backend.
            assertEquals("", told("custId"));
        }
        logIn("c42");
        // syncInstallation sends the current customer id without any locale change.
        UserUtils.syncInstallation();
        assertEquals("c42", told("custId"));

        // Logging in as c43 before the next locale update shows that the update also stores the
        // customer id locally as cust_id. It sends that id with deviceType 2 and appVersion 1.0.
        UserUtils.setUserInfo(new UserInfo2());
        logIn("c43");
        update("en", "AU");
        assertEquals("c43", prefs("AVInstallation").getString("cust_id", null));
        assertEquals("c43 2 1.0", told("custId") + " " + told("deviceType") + " " + told("appVersion"));
    }

    @Test
    public void navigateToLoginClearsTheSessionAndStartsWelcomeAsANewTask() {
        UserUtils.setUserInfo(new UserInfo2());
        logIn("c42");
        // setup() runs create, start and resume, so navigateToLogin acts on a resumed activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserUtils.navigateToLogin(controller.get());
        assertFalse(UserUtils.isLoggedIn());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WelNoLoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags: the welcome screen opens in a new task and the old back stack
        // is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Tears the activity down so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
