/*
 * Robolectric tests for the home page of MainActivity. Each test can seed the stored school search
 * history through SpUtils, builds the activity with start(), and waits until the order list
 * reaches an expected row count. It then binds rows by hand through FindOrderAdapter and compares
 * their texts, drawables and the intents their clicks start. The public static helpers
 * (storeSchools, waitRows, row, text, target, checkClicks) are also imported by MinePageTest.
 * start() sets the controller field that closeMain tears down, so every test must call start()
 * before it ends.
 */
package com.braredex.melbourne.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.flight.model.RoomOrder;
import com.braredex.flight.ui.activity.RentApartmentDetailActivity;
import com.braredex.flight.ui.adapter.FindOrderAdapter;
import com.braredex.melbourne.event.OrderBusinessRefreshEvent;
import com.braredex.melbourne.ui.activity.BookCarActivity;
import com.braredex.melbourne.ui.activity.BookFlightActivity;
import com.braredex.melbourne.ui.activity.BookRentActivity;
import com.braredex.melbourne.ui.activity.CompanyListActivity;
import com.braredex.melbourne.ui.activity.OrderBusinessListActivity;
import com.braredex.melbourne.util.SpUtils;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;
import com.braredex.sydney.ui.activity.MainActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class HomePageTest extends AppTestCase {
    /**
     * Set by start(); read by closeMain and by tests that look up views on the running activity.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // Takes the activity through pause, stop and destroy in lifecycle order after every test.
        controller.pause().stop().destroy();
    }

    /**
     * Stores the JSON array under the searchSchoolHis key. To affect the list it must be written
     * before start(), or be followed by an OrderBusinessRefreshEvent as in the refresh test.
     */
    public static void storeSchools(String json) {
        SpUtils.put(CustomApplication.instance, "searchSchoolHis", json);
    }

    private RecyclerView start() throws Exception {
        // setup() runs create, start, post-create, resume and visible, so the home page and its
        // list exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The view with id customer_tv is the order list; it is cast to RecyclerView.
        return (RecyclerView) controller.get().findViewById(R.id.customer_tv);
    }

    /**
     * Repeats the check through waitUntil until the adapter reports exactly count items. A count
     * of 0 waits for the list to be emptied.
     */
    public static void waitRows(final RecyclerView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    public static View row(RecyclerView list, int position) {
        FindOrderAdapter adapter = (FindOrderAdapter) list.getAdapter();
        // Creates a fresh holder of view type 0 and binds it to position, so rows can be checked
        // without the list laying them out. Each call returns a new, detached view.
        FindOrderAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int icon(View row, int id) {
        // Returns the resource id that the ImageView's drawable was created from, read through the
        // Robolectric shadow, for comparison with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static String target(Intent intent) {
        // Reads the explicit component, so it is only usable with intents that name an activity
        // class.
        return intent.getComponent().getClassName();
    }

    /** Clicks each view and checks the screen it opened. */
    public static void checkClicks(View page, int[] ids, Class<?>... screens) {
        // ids and screens pair up by index, so screens needs at least ids.length entries. Idling
        // the main looper lets handlers posted by the click run before nextStarted is read.
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), target(nextStarted()));
        }
    }

    /** Two stored schools: their four orders, one of each order type 0-3 and rent unit 1-4. */
    @Test
    public void homeListShowsOrdersOfTheStoredSchools() throws Exception {
        // Two schools, s1 and s2. Four orders are expected for them, against six when no history
        // is stored.
        storeSchools("[{\"schoolId\":\"s1\",\"name\":\"墨大\"},{\"schoolId\":\"s2\",\"name\":\"悉大\"}]");
        RecyclerView list = start();
        waitRows(list, 4);
        View first = row(list, 0);
        assertEquals("墨尔本大学旁公寓", text(first, R.id.find_sex_icon));
        assertEquals("墨尔本大学", text(first, R.id.search_type));
        assertEquals("房型:单人间", text(first, R.id.find_room_price));
        assertEquals("租期:2018-02-01至2018-07-31", text(first, R.id.find_room));
        // Index i of prices, icons and signs belongs to row i. A sign of 0 means the
        // search_country view must be gone; any other value means it is visible with that
        // drawable.
        String[] prices = {"AUD 45/日", "AUD 320/周", "AUD 1200/月", "AUD 15000/年"};
        int[] icons = {R.drawable.ic_address, R.drawable.find_come, R.drawable.find_tianjin_company, R.drawable.ic_address};
        int[] signs = {0, R.drawable.icon_car_small, R.drawable.icon_property_fee, 0};
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals("租金:" + prices[i], text(row, R.id.image_layout));
            assertEquals(icons[i], icon(row, R.id.find_school));
            assertEquals(signs[i] == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.search_country).getVisibility());
            if (signs[i] != 0) {
                assertEquals(signs[i], icon(row, R.id.search_country));
            }
        }
        // Clicking the third row must open the apartment detail, with apartment id a3 and room id
        // r3 as extras.
        row(list, 2).performClick();
        Intent detail = nextStarted();
        assertEquals(RentApartmentDetailActivity.class.getName(), target(detail));
        assertEquals("a3", detail.getStringExtra(RentApartmentDetailActivity.EXTRA_APARTMENT_ID));
        assertEquals("r3", detail.getStringExtra(RentApartmentDetailActivity.EXTRA_ROOM_ID));
    }

    /** No history: every order; a refresh event with a school that has none: the no-data text. */
    @Test
    public void noHistoryShowsAllAndRefreshEventReloadsWithTheNewHistory() throws Exception {
        RecyclerView list = start();
        // With no stored history, every order is shown: six rows.
        waitRows(list, 6);
        View noData = controller.get().findViewById(R.id.go_flight_company_icon);
        assertEquals(View.GONE, noData.getVisibility());
        // School s9 has no orders. After the refresh event the list must empty and the
        // go_flight_company_icon view must become visible.
        storeSchools("[{\"schoolId\":\"s9\",\"name\":\"无\"}]");
        EventBus.getDefault().post(new OrderBusinessRefreshEvent());
        waitRows(list, 0);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    /** The icon is picked by the first hex digit of the name for order types 1 and 2; an empty name gets the default. */
    @Test
    public void iconFollowsTheNameHex() throws Exception {
        RecyclerView list = start();
        waitRows(list, 6);
        // The inputs are an uppercase letter, a lowercase letter, a non-ASCII letter, a control
        // character and the empty string. The expected icon for names[i] sits in column i of
        // icons, in row type - 1.
        String[] names = {"S", "a", "é", "\t", ""};
        int[][] icons = {
                {R.drawable.find_come, R.drawable.find_flight, R.drawable.find_man_order1, R.drawable.find_come, R.drawable.find_come},
                {R.drawable.find_rent, R.drawable.find_tianjin_company, R.drawable.find_woman_order1, R.drawable.find_rent, R.drawable.find_rent}};
        for (int type = 1; type <= 2; type++) {
            RoomOrder[] orders = new RoomOrder[names.length];
            for (int i = 0; i < names.length; i++) {
                orders[i] = new RoomOrder();
                orders[i].name = names[i];
                orders[i].orderType = String.valueOf(type);
            }
            ((FindOrderAdapter) list.getAdapter()).setOrders(Arrays.asList(orders));
            for (int i = 0; i < names.length; i++) {
                // The name is the assertion message, so a failure shows which input broke.
                assertEquals(names[i], icons[type - 1][i], icon(row(list, i), R.id.find_school));
            }
        }
    }

    @Test
    public void backendErrorShowsItsMessage() throws Exception {
        // Stops backend and starts a server on port 8765 that answers every request with HTTP 200
        // and a body with code 9 and a message. The test expects that message as a toast.
        backend.stop();
        HttpServer busy = HttpServer.create(new InetSocketAddress(8765), 0);
        busy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "{\"code\":9,\"message\":\"服务器维护中\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        busy.start();
        // The finally block's stop(0) frees the port without waiting, even when an assertion
        // fails.
        try {
            start();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "服务器维护中".equals(ShadowToast.getTextOfLatestToast());
                }
            });
            // After the error, the status and insurance_text views must stay gone.
            assertEquals(View.GONE, controller.get().findViewById(R.id.status).getVisibility());
            assertEquals(View.GONE, controller.get().findViewById(R.id.insurance_text).getVisibility());
        } finally {
            busy.stop(0);
        }
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        start();
        // The six ids map in order to the six activity classes that follow.
        checkClicks(controller.get().findViewById(R.id.main_container), new int[]{R.id.online_txt1, R.id.online_txt2,
                        R.id.come_company_txt1, R.id.view_more, R.id.ok, R.id.v2},
                BookFlightActivity.class, BookRentActivity.class, BookCarActivity.class,
                CompanyListActivity.class, OrderBusinessListActivity.class, MQConversationActivity.class);
    }
}
