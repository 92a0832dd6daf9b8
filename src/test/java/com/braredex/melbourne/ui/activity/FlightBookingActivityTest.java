/*
 * Opens FlightBookingActivity for order ids served by the local backend. It checks how the screen
 * renders, validates and submits an order, takes results from sub-screens and handles back. Every
 * opened screen is recorded and destroyed after the test. book waits until the order has loaded or
 * failed, and follow opens the screen started last, so a test can walk from screen to screen.
 * Activity fields are read directly, which works because this test shares the activity's package.
 */
package com.braredex.melbourne.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.melbourne.event.PassengerSelectEvent;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;
import com.braredex.sydney.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class FlightBookingActivityTest extends AppTestCase {
    /**
     * Destroyed in opening order after each test, so no screen outlives its test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup creates, starts and resumes the screen, so its views exist before the caller
        // touches them.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private FlightBookingActivity book(Intent intent) throws Exception {
        final FlightBookingActivity a = open(FlightBookingActivity.class, intent);
        // Three endings are accepted: the price fills once the order loads, the screen finishes
        // when it hands over to the order detail, or a toast appears. Each test then asserts which
        // one happened.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.price.length() > 0 || a.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return a;
    }

    private FlightBookingActivity book(String orderId) throws Exception {
        return book(FlightBookingActivity.createIntent(CustomApplication.instance, orderId));
    }

    /** Opens the screen that was started last, checking its class. */
    private <T extends Activity> T follow(Class<T> cls) {
        // The intent is consumed here. If nothing was started, the next line throws instead of
        // failing the assertion.
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static void click(View view) {
        view.performClick();
        // Runs work the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View line(Activity page, int index) {
        // Sub-screens keep their lines as children of page_content, so index picks a line by
        // position.
        return ((ViewGroup) page.findViewById(R.id.page_content)).getChildAt(index);
    }

    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void roundTripOrderShowsItsSections() throws Exception {
        // F10 is a round trip with two passengers, and the second lacks details.
        FlightBookingActivity a = book("F10");
        assertEquals("02-01 周四 北京－墨尔本", a.goFlightInfo.getText().toString());
        assertEquals("07-01 周日 墨尔本－北京", a.returnFlightInfo.getText().toString());
        assertEquals(View.VISIBLE, a.layoutReturnInfo.getVisibility());
        assertEquals("经济舱", a.tvFlightClass.getText().toString());
        assertEquals("2位乘客 机票¥4500", a.flightPriceDetail.getText().toString());
        ViewGroup rows = a.layoutPassenger;
        assertEquals(2, rows.getChildCount());
        assertEquals("ZHANG/SAN", text(rows.getChildAt(0), R.id.name));
        assertEquals("(成人)", text(rows.getChildAt(0), R.id.history_hint));
        assertEquals("护照 E12345678", text(rows.getChildAt(0), R.id.card_num));
        assertEquals("(留学生)", text(rows.getChildAt(1), R.id.history_hint));
        TextView toComplete = (TextView) rows.getChildAt(1).findViewById(R.id.card_num);
        assertEquals("信息待补充>>", toComplete.getText().toString());
        // The incomplete passenger's prompt is checked by exact colour as well as text.
        assertEquals(0xFFFF5A5F, toComplete.getCurrentTextColor());
        assertFalse(a.btSubmitOrder.isEnabled());
        assertEquals("座位已为您保留，请在01-10 10:30前完成支付", a.tvOccupySeatHint.getText().toString());
        assertEquals(View.VISIBLE, a.tvFlightExplain2.getVisibility());
        assertEquals(2, a.layoutInsurance1.getChildCount());
        assertEquals("航班延误险", text(a.layoutInsurance1.getChildAt(0), R.id.tv1));
        assertEquals("¥20/份 已选0份", text(a.layoutInsurance1.getChildAt(0), R.id.go_arrive_terminal));
        assertEquals("航空意外险", text(a.layoutInsurance1.getChildAt(1), R.id.tv1));
        // With no insurance chosen, the total equals the 4500 fare, printed as a double.
        assertEquals("4500.0", a.price.getText().toString());
    }

    @Test
    public void statusDecidesHintOrDetailScreenAndUnknownIdShowsMessage() throws Exception {
        // Opens F11 through the orderid query parameter instead of the createIntent extra.
        FlightBookingActivity a = book(new Intent(Intent.ACTION_VIEW, Uri.parse("braredex://flight/booking?orderid=F11")));
        assertEquals("正在为您出票，出票状态更新于01-11 18:30", a.tvOccupySeatHint.getText().toString());
        assertEquals(View.VISIBLE, a.layoutHint.getVisibility());
        assertEquals(View.GONE, a.layoutReturnInfo.getVisibility());
        assertEquals("公务舱", a.tvFlightClass.getText().toString());
        assertEquals(View.GONE, a.tvFlightExplain2.getVisibility());
        // F11 is one-way and already being issued; submission is enabled and no other screen
        // starts.
        assertTrue(a.btSubmitOrder.isEnabled());
        assertNull(nextStarted());

        // F20 makes the screen finish and pass that id to the order detail screen.
        a = book("F20");
        assertTrue(a.isFinishing());
        assertEquals("F20", follow(FLightOrderDetailActivity.class).getIntent().getStringExtra(FLightOrderDetailActivity.EXTRA_ORDER_ID));

        // An unknown id leaves the screen open with no passenger rows.
        a = book("F99");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, a.layoutPassenger.getChildCount());
    }

    @Test
    public void submitChecksPhoneNameEmailThenCreatesOrder() throws Exception {
        FlightBookingActivity a = book("F11");
        // Arrays line up by index: a click with field i empty shows toast i, then field i is
        // filled. This enforces the order phone, name, email.
        String[] toasts = {"请输入手机号码", "请输入联系人姓名", "请输入邮箱"};
        EditText[] fields = {a.phone, a.name, a.email};
        String[] values = {"138-1234-5678", "王五", "wu@example.com"};
        for (int i = 0; i < 3; i++) {
            click(a.btSubmitOrder);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(values[i]);
        }
        // Nothing reached the backend while a field was missing.
        assertTrue(backend.createdOrders().isEmpty());
        // The two sets reach the created order in array order: insurance1 empty, insurance2
        // holding p3.
        EventBus.getDefault().post(new PassengerSelectEvent(new HashSet[]{new HashSet<String>(), new HashSet<>(Arrays.asList("p3"))}));
        click(a.btSubmitOrder);
        final FlightBookingActivity booking = a;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return booking.isFinishing();
            }
        });
        assertEquals(1, backend.createdOrders().size());
        JsonObject order = backend.createdOrders().get(0);
        // The phone arrives without dashes (138-1234-5678 becomes 13812345678). No code was
        // picked, so it is +86. P1 is the id the backend gave the order.
        assertEquals("{\"id\":\"P1\",\"flightId\":\"FD11\",\"orderId\":\"F11\",\"phone\":\"13812345678\",\"name\":\"王五\","
                + "\"countryCode\":\"+86\",\"email\":\"wu@example.com\",\"insurance1\":[],\"insurance2\":[\"p3\"],\"paid\":false}", order.toString());
        // Payment opens with the created order's id, not F11.
        assertEquals("P1", follow(OrderPayActivity.class).getIntent().getStringExtra(OrderPayActivity.EXTRA_ORDER_ID));
    }

    @Test
    public void priceBreakdownAgreementHintAndBack() throws Exception {
        FlightBookingActivity a = book("F10");
        // Showing the popup swaps the arrow to ic_arrow_bottom; dismissing it restores
        // ic_arrow_right_red.
        click(a.layoutPrice);
        PopupWindow popup = shadowOf(CustomApplication.instance).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(R.drawable.ic_arrow_bottom, drawableRes(a.arrowUp));
        ViewGroup rows = (ViewGroup) popup.getContentView().findViewById(R.id.layout);
        // Label and amount per row: one row per passenger with the fare, then one per insurance
        // with unit price times count, zero here.
        String[] expected = {"ZHANG/SAN", "¥4500", "LI/SI", "¥4500", "航班延误险", "¥20 × 0份", "航空意外险", "¥30 × 0份"};
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[2 * i], text(rows.getChildAt(i), R.id.line_bellow));
            assertEquals(expected[2 * i + 1], text(rows.getChildAt(i), R.id.price));
        }
        popup.dismiss();
        assertEquals(R.drawable.ic_arrow_right_red, drawableRes(a.arrowUp));

        assertTrue(a.tvAgree.isSelected());
        // Unchecking the agreement disables submission at once.
        click(a.tvAgree);
        assertFalse(a.tvAgree.isSelected());
        assertFalse(a.btSubmitOrder.isEnabled());
        click(a.tvAgree);
        assertTrue(a.tvAgree.isSelected());
        // LI/SI still needs completing.
        assertFalse(a.btSubmitOrder.isEnabled());
        Spanned agreement = (Spanned) a.tvAgree.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(a.tvAgree);
        assertEquals(FlightProtocolActivity.class.getName(), nextStarted().getComponent().getClassName());
        links[1].onClick(a.tvAgree);
        assertEquals(FlightTermsActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(a.ivCloseHint);
        assertEquals(View.GONE, a.layoutHint.getVisibility());

        // With no order list screen open, confirming back starts MainActivity and finishes.
        confirmBack(a);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void confirmBack(FlightBookingActivity a) {
        // The screen must not finish until the positive button is clicked.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void backGoesToMainOnlyWithoutOrderList() throws Exception {
        // An open order list screen is the case where confirming back only finishes the booking.
        open(OrderListActivity.class, new Intent(CustomApplication.instance, OrderListActivity.class));
        FlightBookingActivity a = book("F11");
        a.onBackPressed();
        // The negative button keeps the booking open.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        confirmBack(a);
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void subScreensFeedTheBooking() throws Exception {
        final FlightBookingActivity a = book("F10");
        // Picking child 1 of the country list writes +61 back.
        click(a.countryCode);
        click(line(follow(CountryCodeSelectActivity.class), 1));
        assertEquals("+61", a.countryCode.getText().toString());

        click(a.layoutInsurance);
        Activity insurance = follow(FlightSelectInsuranceActivity.class);
        // Children 1, 4 and 5 are toggled and child 6 closes the screen, leaving two of the first
        // insurance and one of the second. The total grows by 2 × 20 + 1 × 30 = 70, from 4500 to
        // 4570.0.
        for (int box : new int[]{1, 4, 5}) {
            click(line(insurance, box));
        }
        click(line(insurance, 6));
        assertEquals("¥20/份 已选2份", text(a.layoutInsurance1.getChildAt(0), R.id.go_arrive_terminal));
        assertEquals("¥30/份 已选1份", text(a.layoutInsurance1.getChildAt(1), R.id.go_arrive_terminal));
        assertEquals("4570.0", a.price.getText().toString());

        // Unchecked here so the later check shows that completing the last passenger alone does
        // not enable submission.
        click(a.tvAgree);
        click(a.layoutPassenger.getChildAt(1));
        Activity editor = follow(FlightEditPassengerActivity.class);
        ((EditText) line(editor, 3)).setText("E87654321");
        click(line(editor, 4));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "护照 E87654321".equals(text(a.layoutPassenger.getChildAt(1), R.id.card_num));
            }
        });
        assertTrue(editor.isFinishing());
        // Every passenger is complete now; submission waits for the agreement.
        assertFalse(a.btSubmitOrder.isEnabled());
        click(a.tvAgree);
        assertTrue(a.btSubmitOrder.isEnabled());

        click(a.layoutFlightInfo);
        Activity detail = follow(FlightDetailActivity.class);
        assertEquals("国泰航空 2018-02-01 08:30:00 北京 首都国际机场 - 2018-02-01 11:05:00 香港 赤鱲角国际机场",
                ((TextView) line(detail, 0)).getText().toString());
        // Four lines in all for this order's flight detail.
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.page_content)).getChildCount());
        click(a.tvFlightExplain1);
        assertEquals("改期收取200元手续费", ((TextView) line(follow(FlightExplain1Activity.class), 1)).getText().toString());
        click(a.tvFlightExplain2);
        assertEquals("手提行李7公斤", ((TextView) line(follow(FlightExplain2Activity.class), 2)).getText().toString());
    }
}
