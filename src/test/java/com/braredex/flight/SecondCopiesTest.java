/*
 * Drives the flight home and mine pages inside MainActivity against the local backend, using check
 * helpers shared from HomePageTest and MinePageTest. Each test stores data or logs in before
 * showing the page, then asserts rows, visibility and the screen each click starts. Each test
 * finally stops the backend to see how the page handles a failed request. Teardown destroys
 * MainActivity and clears user data, so the next test starts logged out.
 */
package com.braredex.flight;

import static com.braredex.melbourne.ui.fragment.HomePageTest.checkClicks;
import static com.braredex.melbourne.ui.fragment.HomePageTest.row;
import static com.braredex.melbourne.ui.fragment.HomePageTest.storeSchools;
import static com.braredex.melbourne.ui.fragment.HomePageTest.text;
import static com.braredex.melbourne.ui.fragment.HomePageTest.waitRows;
import static com.braredex.melbourne.ui.fragment.MinePageTest.checkApply;
import static com.braredex.melbourne.ui.fragment.MinePageTest.checkShare;
import static com.braredex.melbourne.ui.fragment.MinePageTest.checkUnread;
import static com.braredex.melbourne.ui.fragment.MinePageTest.checkUserTypes;
import static com.braredex.melbourne.ui.fragment.MinePageTest.logIn;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braredex.AppTestCase;
import com.braredex.flight.ui.fragment.Page3Fragment;
import com.braredex.flight.ui.fragment.Page4Fragment;
import com.braredex.melbourne.event.OrderBusinessRefreshEvent;
import com.braredex.melbourne.ui.activity.BookCarActivity;
import com.braredex.melbourne.ui.activity.BookFlightActivity;
import com.braredex.melbourne.ui.activity.BookRentActivity;
import com.braredex.melbourne.ui.activity.CompanyListActivity;
import com.braredex.melbourne.ui.activity.CouponActivity;
import com.braredex.melbourne.ui.activity.OrderBusinessListActivity;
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
import com.braredex.sydney.R;
import com.braredex.sydney.ui.activity.MainActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class SecondCopiesTest extends AppTestCase {
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // controller is set only by show, which every test calls.
        controller.pause().stop().destroy();
        UserUtils.clearUserData();
    }

    private View show(Fragment page) {
        // setup creates, starts and resumes MainActivity, so its own page is already in the
        // container before the replace.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // commitNow applies the replace at once, so getView() is non-null without running the
        // looper.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commitNow();
        return page.getView();
    }

    /** The flight home page filters by the stored school names. */
    @Test
    public void flightHomePage() throws Exception {
        // Stored before the page exists, so its first request already uses these names.
        storeSchools("[{\"schoolId\":\"x\",\"name\":\"悉尼大学\"},{\"schoolId\":\"y\",\"name\":\"莫纳什大学\"}]");
        View page = show(new Page4Fragment());
        RecyclerView list = page.findViewById(R.id.loading2);
        waitRows(list, 4);
        assertEquals("apartment on Queen St", text(row(list, 0), R.id.find_sex_icon));
        assertEquals("莫纳什学生公寓", text(row(list, 3), R.id.find_sex_icon));
        // Ids and activity classes pair up by position, so both lists must keep the same length
        // and order.
        checkClicks(page, new int[]{R.id.raiders_car, R.id.v1, R.id.online_consultation, R.id.online_txt1,
                        R.id.online_txt2, R.id.loading1},
                BookFlightActivity.class, BookRentActivity.class, BookCarActivity.class,
                MQConversationActivity.class, CompanyListActivity.class, OrderBusinessListActivity.class);
        // New names plus the refresh event make the page load again; this time it ends with no
        // rows and the ok view shown.
        storeSchools("[{\"schoolId\":\"x\",\"name\":\"无\"},{\"schoolId\":\"y\",\"name\":\"无\"}]");
        EventBus.getDefault().post(new OrderBusinessRefreshEvent());
        waitRows(list, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ok).getVisibility());
        // With the server down, the next refresh shows tv_no_date at once. After the request
        // fails, it and inputView are hidden.
        backend.stop();
        EventBus.getDefault().post(new OrderBusinessRefreshEvent());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_date).getVisibility());
        // The failure arrives from a background thread, so the test polls for the toast.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "网络错误，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, page.findViewById(R.id.tv_no_date).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.inputView).getVisibility());
    }

    @Test
    public void flightMinePage() throws Exception {
        // Logged in before show, so the page reads this user when it is created.
        logIn("c1", "2");
        View page = show(new Page3Fragment());
        assertEquals("Lily", text(page, R.id.partner_success));
        checkUserTypes(page, new int[]{R.id.share_rent, R.id.recommended_app, R.id.share, R.id.record_single_line,
                        R.id.recommended_app_layout, R.id.apply_cooperation, R.id.my_balance_layout},
                "2 VGVVVGV", "4 VGGGGVG", "5 VGVVVGV", "3 GV");
        checkUnread(page, R.id.un_read_message_num, R.id.new_message);
        // Nine ids and nine classes, paired by position; share_car and my_balance both open
        // PromotionShareUrlActivity.
        checkClicks(page, new int[]{R.id.new_message, R.id.username, R.id.record_single, R.id.record_single_line,
                        R.id.feedback, R.id.guide_line_vertical, R.id.guide_line_horizontal, R.id.share_car, R.id.my_balance},
                UserMessageActivity.class, UserEditInfoActivity.class, PromotionIncomeActivity.class,
                RecordSingleActivity.class, CouponActivity.class, SettingActivity.class, SettingFeedBackActivity.class,
                PromotionShareUrlActivity.class, PromotionShareUrlActivity.class);
        checkShare(page, R.id.apply_cooperation_layout);
        // The setting button leads to a different screen depending on the customer: c1 reaches the
        // result screen, c3 the apply screen.
        checkApply(page, R.id.setting, "c1", null, UserApplyCooperationResultActivity.class, 1);
        checkApply(page, R.id.setting, "c3", null, UserApplyCooperationActivity.class, 1);
        backend.stop();
        // Once the backend is down, the same c3 login reaches the result screen instead.
        checkApply(page, R.id.setting, "c3", "5", UserApplyCooperationResultActivity.class, 0);
    }
}
