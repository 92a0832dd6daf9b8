/*
 * Robolectric tests for the mine page of MainActivity, which is opened on tab index 1 through
 * MainActivity.createIntent. logIn fills UserUtils with user info, a login whose customer has a
 * given custId, and a cooperation result with a user type. The page is then driven by posting
 * EventBus events and by clicks, and the tests check visibilities, texts and started intents.
 * closeMain destroys the activity and clears the stored user data, so nothing stored by one test
 * reaches the next.
 */
package com.braredex.melbourne.ui.fragment;

import static com.braredex.melbourne.ui.fragment.HomePageTest.checkClicks;
import static com.braredex.melbourne.ui.fragment.HomePageTest.target;
import static com.braredex.melbourne.ui.fragment.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.melbourne.event.CooperationRefreshEvent;
import com.braredex.melbourne.event.UnreadMessageEvent;
import com.braredex.melbourne.event.UserInfoRefreshEvent;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.LoginInfo;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.ui.activity.CouponActivity;
import com.braredex.melbourne.ui.activity.PromotionIncomeActivity;
import com.braredex.melbourne.ui.activity.PromotionShareUrlActivity;
import com.braredex.melbourne.ui.activity.RecordSingleActivity;
import com.braredex.melbourne.ui.activity.SettingActivity;
import com.braredex.melbourne.ui.activity.SettingFeedBackActivity;
import com.braredex.melbourne.ui.activity.UserApplyCooperationActivity;
import com.braredex.melbourne.ui.activity.UserApplyCooperationResultActivity;
import com.braredex.melbourne.ui.activity.UserEditInfoActivity;
import com.braredex.melbourne.ui.activity.UserMessageActivity;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;
import com.braredex.sydney.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class MinePageTest extends AppTestCase {
    private ActivityController<MainActivity> controller;

    /**
     * Subscriber that checkApply registers only around one click, to count the
     * CooperationRefreshEvents posted in that span.
     */
    public static class Seen {
        public int refreshes;

        @Subscribe
        public void on(CooperationRefreshEvent event) {
            refreshes++;
        }
    }

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
        // Clears what logIn stored, so the next test starts without the user, login and
        // cooperation data.
        UserUtils.clearUserData();
    }

    /**
     * Stores three separate objects: user info with a fixed nickname, a login whose customer has
     * custId, and a cooperation result whose userType may be null, as in the apply test.
     */
    public static void logIn(String custId, String userType) {
        UserInfo2 user = new UserInfo2();
        user.nickname = "Lily";
        UserUtils.setUserInfo(user);
        LoginInfo login = new LoginInfo();
        login.customer = new LoginInfo.Customer();
        login.customer.custId = custId;
        UserUtils.setLoginInfo(login);
        CooperationResult result = new CooperationResult();
        result.info = new CooperationResult.Info();
        result.info.userType = userType;
        UserUtils.setCooperationResult(result);
    }

    private View mine() {
        // Tab index 1 passed to createIntent opens MainActivity on the mine page; main_container
        // holds its views.
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(CustomApplication.instance, 1)).setup();
        return controller.get().findViewById(R.id.main_container);
    }

    /** "views" lists, per user type, the visibility of each view in ids (V visible, G gone). */
    public static void checkUserTypes(View page, int[] ids, String... views) {
        // Each line is a user type digit, a space, then one V or G per id. For example, "4
        // VGGGGGGGVG" expects my_balance visible, feedback gone, and so on. A shorter line such as
        // "3 GV" checks only the first two ids.
        for (String line : views) {
            logIn("c2", line.substring(0, 1));
            // Posting the event lets the page pick up the user type that logIn has just stored
            // before the visibilities are read.
            EventBus.getDefault().post(new CooperationRefreshEvent());
            // The offset of 2 skips the type digit and the space, so character i + 2 belongs to
            // ids[i].
            for (int i = 0; i + 2 < line.length(); i++) {
                assertEquals(line + " " + i, line.charAt(i + 2) == 'V' ? View.VISIBLE : View.GONE,
                        page.findViewById(ids[i]).getVisibility());
            }
        }
    }

    /** Checks the badge after each count: its text, or "" when hidden, and the ring running. */
    public static void checkUnread(View page, int badge, int ring) {
        // Expected results: 5 is shown as is, 0 hides the badge, 120 shows an ellipsis, and x,
        // which is not a number, hides it.
        String[] counts = {"5", "0", "120", "x"};
        String[] shown = {"5", "", "…", ""};
        for (int i = 0; i < counts.length; i++) {
            EventBus.getDefault().post(new UnreadMessageEvent(counts[i]));
            TextView number = page.findViewById(badge);
            assertEquals(shown[i], number.getVisibility() == View.VISIBLE ? number.getText().toString() : "");
            ImageView image = page.findViewById(ring);
            // When the badge is hidden, the ring must hold the static record_single drawable; when
            // it is shown, the ring must hold a running AnimationDrawable.
            if (shown[i].isEmpty()) {
                assertEquals(R.drawable.record_single, shadowOf(image.getDrawable()).getCreatedFromResId());
            } else {
                assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
            }
        }
    }

    /** Clicks the apply view; the screen opened, the status stored, the refresh events seen. */
    public static void checkApply(View page, int apply, String custId, String stored, Class<?> screen, int refreshes) throws Exception {
        // stored is the userType placed in the cooperation result before the click; the test
        // expects the backend response, when there is one, to decide the outcome instead.
        logIn(custId, stored);
        Seen seen = new Seen();
        // Registered before the click and unregistered once an intent appears, so only the
        // refreshes caused by this click are counted.
        EventBus.getDefault().register(seen);
        page.findViewById(apply).performClick();
        // A one-element array lets the anonymous Callable hand the intent out. The wait repeats
        // until nextStarted returns a non-null intent.
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (started[0] = nextStarted()) != null;
            }
        });
        EventBus.getDefault().unregister(seen);
        assertEquals(screen.getName(), target(started[0]));
        assertEquals(refreshes, seen.refreshes);
        // Only the result screen is expected to carry the apply_cooperation_msg string under the
        // message extra.
        if (screen == UserApplyCooperationResultActivity.class) {
            assertEquals(CustomApplication.instance.getString(R.string.apply_cooperation_msg), started[0].getStringExtra("message"));
        }
    }

    @Test
    public void minePageShowsTheUserAndFollowsRefreshEvents() {
        logIn("c2", "2");
        View page = mine();
        assertEquals("Lily", text(page, R.id.share_rent));
        // Only checks that some avatar drawable is set, not which one.
        assertNotNull(((ImageView) page.findViewById(R.id.avatar)).getDrawable());
        assertEquals("管理收入", text(page, R.id.apply_cooperation_layout));
        // Changes the stored user in place, then posts UserInfoRefreshEvent so the page shows the
        // new nickname.
        UserUtils.getUserInfo().nickname = "Lucy";
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("Lucy", text(page, R.id.share_rent));
    }

    @Test
    public void userTypesGiveTheirViews() {
        logIn("c2", "3");
        // Type 3 makes my_balance gone and feedback visible, while types 2 and 5 expect the same
        // layout.
        checkUserTypes(mine(), new int[]{R.id.my_balance, R.id.feedback, R.id.recommended_app_layout, R.id.recommended_app,
                        R.id.record_single, R.id.record_single_line, R.id.apply_cooperation, R.id.setting,
                        R.id.guide_line_horizontal, R.id.share_car},
                "2 VGVVVVVVGV", "4 VGGGGGGGVG", "5 VGVVVVVVGV", "3 GV");
    }

    @Test
    public void unreadCountBadge() {
        logIn("c2", "2");
        checkUnread(mine(), R.id.nesting_vp, R.id.un_read_message_num);
    }

    @Test
    public void mineButtonsOpenTheirScreens() {
        logIn("c2", "2");
        View page = mine();
        // record_single and recommended_app_layout both open PromotionShareUrlActivity; the clicks
        // after this call tell them apart by EXTRA_TYPE "1" and "2".
        checkClicks(page, new int[]{R.id.avatar, R.id.un_read_message_num, R.id.my_balance_layout, R.id.record_single,
                        R.id.recommended_app_layout, R.id.apply_cooperation_layout, R.id.apply_cooperation,
                        R.id.raiders_rent, R.id.raiders_car, R.id.v1},
                UserEditInfoActivity.class, UserMessageActivity.class, UserEditInfoActivity.class,
                PromotionShareUrlActivity.class, PromotionShareUrlActivity.class, PromotionIncomeActivity.class,
                RecordSingleActivity.class, CouponActivity.class, SettingActivity.class, SettingFeedBackActivity.class);
        page.findViewById(R.id.record_single).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", nextStarted().getStringExtra(PromotionShareUrlActivity.EXTRA_TYPE));
        page.findViewById(R.id.recommended_app_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", nextStarted().getStringExtra(PromotionShareUrlActivity.EXTRA_TYPE));
        // guide_line_vertical is the share view here.
        checkShare(page, R.id.guide_line_vertical);
    }

    public static void checkShare(View page, int share) {
        // The first item of the resulting dialog must start a chooser that wraps an intent whose
        // EXTRA_TEXT contains an https link.
        page.findViewById(share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
    }

    @Test
    public void applyForCooperationByBackendStatusOrStoredOne() throws Exception {
        // With backend running, the first two calls expect the backend response to decide the
        // outcome. Customer c1 ends with type 1 and the result screen, and c3 with type 3 and the
        // apply form, each after one refresh event.
        logIn("c1", null);
        View page = mine();
        checkApply(page, R.id.raiders_flight, "c1", null, UserApplyCooperationResultActivity.class, 1);
        assertEquals("1", UserUtils.getCooperationResult().info.userType);
        checkApply(page, R.id.raiders_flight, "c3", null, UserApplyCooperationActivity.class, 1);
        assertEquals("3", UserUtils.getCooperationResult().info.userType);
        // With backend stopped, no refresh event is expected and the stored type decides
        // regardless of custId. Type 4 leads to the result screen and type 3 to the apply form.
        backend.stop();
        checkApply(page, R.id.raiders_flight, "c3", "4", UserApplyCooperationResultActivity.class, 0);
        checkApply(page, R.id.raiders_flight, "c1", "3", UserApplyCooperationActivity.class, 0);
    }
}
