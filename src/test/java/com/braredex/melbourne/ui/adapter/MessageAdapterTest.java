package com.braredex.melbourne.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braredex.AppTestCase;
import com.braredex.melbourne.model.FlightBooking;
import com.braredex.melbourne.model.FlightBooking.FlightDetailRecord.FlightSegment;
import com.braredex.melbourne.model.Passenger;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.model.message.ChatMessage;
import com.braredex.melbourne.model.message.FlightMessage;
import com.braredex.melbourne.model.message.PassengerMessage;
import com.braredex.melbourne.model.message.TextMessage;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/**
 * Feeds chat messages one at a time into MessageAdapter inside a bare activity. It checks the row
 * each message produces: the view holder type chosen and the text, drawable and visibility bound.
 * add lays the list out so the newest row exists, then returns its holder. Passenger and flight
 * cases use tables and builders whose values encode where each shown field came from.
 */
public class MessageAdapterTest extends AppTestCase {
    private ActivityController<Activity> controller;
    private RecyclerView list;
    /**
     * JUnit builds a new instance per test method, so each test gets a fresh adapter.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    @Before
    public void showList() {
        UserUtils.setUserInfo(new UserInfo2());
        controller = Robolectric.buildActivity(Activity.class).setup();
        list = new RecyclerView(controller.get());
        list.setLayoutManager(new LinearLayoutManager(controller.get()));
        list.setAdapter(adapter);
        controller.get().setContentView(list);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        UserUtils.clearUserData();
    }

    private RecyclerView.ViewHolder add(ChatMessage message) {
        adapter.addMessage(message);
        // Rows are bound only during layout, so without it the lookup below finds nothing. The
        // tall height keeps the newest row inside the laid-out area as rows pile up, nine in one
        // test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
    }

    private static String s(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void textAndPassengerCards() {
        TextMessage own = new TextMessage();
        // isSelf selects the right-hand holder; without it the left-hand one is used.
        own.isSelf = true;
        own.text = "hi";
        assertEquals("hi", s(((MessageAdapter.RightTextMessageViewHold) add(own)).text));
        TextMessage other = new TextMessage();
        other.text = "hello";
        assertEquals("hello", s(((MessageAdapter.LeftMessageViewHold) add(other)).text));

        // gender, code, type -> avatar, code view, price type view
        Object[][] cases = {
                {"M", null, "-1", R.drawable.avatar_passenger_man, "(留学生)", ""},
                {"F", "", "0", R.drawable.avatar_passenger_woman, "(成人)", ""},
                {null, null, "1", R.drawable.avatar_passenger_woman, "(儿童票)", ""},
                {"M", "E123", "2", R.drawable.avatar_passenger_man, "E123", "(婴儿票)"},
                {"M", "E9", "0", R.drawable.avatar_passenger_man, "E9", "(成人)"},
                {"M", "E7", "x", R.drawable.avatar_passenger_man, "E7", ""},
                {"M", null, "3", R.drawable.avatar_passenger_man, "", ""}};
        // Read with the legend above. M gives the man avatar; F and null give the woman avatar.
        // Without a code, the type's label goes in the code view. With a code, the code shows and
        // the label moves to the price type view. An unknown type such as x or 3 gives no label.
        for (Object[] c : cases) {
            PassengerMessage message = new PassengerMessage();
            message.passenger = new Passenger();
            // Shown as given name then surname: "Mei Li".
            message.passenger.givenName = "Mei";
            message.passenger.surname = "Li";
            message.passenger.gender = (String) c[0];
            message.passenger.code = (String) c[1];
            message.passenger.type = (String) c[2];
            MessageAdapter.RightPassengerMessageViewHold row = (MessageAdapter.RightPassengerMessageViewHold) add(message);
            assertEquals("Mei Li", s(row.name));
            assertEquals(c[3], shadowOf(row.passengerAvatar.getDrawable()).getCreatedFromResId());
            assertEquals(c[4], s(row.code));
            assertEquals(c[5], s(row.priceType));
        }
    }

    private static FlightSegment segment(String depart, String arrive, String stopCity, String airline) {
        FlightSegment segment = new FlightSegment();
        // Each field embeds the segment's own time (depart 08:45 gives PEK08:45 and T08:45), so an
        // assertion shows which segment a value came from.
        segment.departTime = "2017-05-01 " + depart + ":00";
        segment.arriveTime = "2017-05-01 " + arrive + ":00";
        segment.departAirport = "PEK" + depart;
        segment.departTerminal = "T" + depart;
        segment.arriveAirport = "SYD" + arrive;
        segment.arriveTerminal = "T" + arrive;
        segment.stopCity = stopCity;
        segment.airlineName = airline;
        return segment;
    }

    private MessageAdapter.LeftFlightMessageViewHold flight(String cabin, String price, int passengers,
                                                           FlightSegment[] go, FlightSegment... back) {
        FlightMessage message = new FlightMessage();
        message.booking = new FlightBooking();
        message.booking.price = price;
        message.booking.comparePrice = "1000";
        // nCopies repeats one Passenger object; the card is checked only for the count.
        message.booking.passengers = Collections.nCopies(passengers, new Passenger());
        FlightBooking.FlightDetailRecord record = new FlightBooking.FlightDetailRecord();
        record.cabinClass = cabin;
        record.goTime = "11h";
        record.returnTime = "12h";
        record.goSegments = Arrays.asList(go);
        // One carrier per outbound segment: one segment gives [QF], two give [QF, CA]. The return
        // reuses this list.
        record.goCarriers = Arrays.asList("QF", "CA").subList(0, go.length);
        record.returnSegments = Arrays.asList(back);
        record.returnCarriers = record.goCarriers;
        message.booking.flightDetail = record;
        return (MessageAdapter.LeftFlightMessageViewHold) add(message);
    }

    @Test
    public void flightCards() {
        MessageAdapter.LeftFlightMessageViewHold oneWay = flight("Y", "900", 1,
                new FlightSegment[]{segment("08:45", "20:10", "Dubai", "Qantas")});
        // The single segment supplies both ends, with times cut to HH:mm.
        assertEquals("08:45|20:10|11h|PEK08:45|T08:45|SYD20:10|T20:10", s(oneWay.goStartTime) + "|" + s(oneWay.goArriveTime)
                + "|" + s(oneWay.goFlightTime) + "|" + s(oneWay.goStartTerminal) + "|" + s(oneWay.goStartTerminalNum)
                + "|" + s(oneWay.goArriveTerminal) + "|" + s(oneWay.goArriveTerminalNum));
        // Cabin Y shows the economy label, and a one-segment flight appends its stop city.
        assertEquals("Qantas | 经济舱 | Dubai", s(oneWay.goFlightInfo));
        assertEquals("经停", s(oneWay.goFlightStopTag));
        assertEquals(View.VISIBLE, oneWay.goFlightStopTag.getVisibility());
        // With no return segments, icGo and the return layout are gone.
        assertEquals(View.GONE, oneWay.icGo.getVisibility());
        assertEquals(View.GONE, oneWay.returnLayout.getVisibility());
        // The saving shows when price is below comparePrice: 1000 − 900 = 100, printed as 100.0.
        // One passenger gives a label without a count.
        assertEquals("含税总价 900 同比携程便宜100.0元", s(oneWay.totalPriceLabel) + " " + s(oneWay.price) + " " + s(oneWay.priceHint));

        MessageAdapter.LeftFlightMessageViewHold round = flight("C", "1200", 3,
                new FlightSegment[]{segment("08:45", "12:00", null, "Qantas"), segment("14:00", "23:50", "Doha", "Air China")},
                segment("09:00", "13:00", "Bangkok", "Air China"), segment("15:00", "22:05", "Perth", "Qantas"));
        // Several segments add a suffix to the first airline. Only non-null stop cities are
        // listed, so the outbound shows Doha alone, and the return joins Bangkok and Perth with a
        // full-width slash.
        assertEquals("Qantas等 | 公务舱 | Doha", s(round.goFlightInfo));
        // Start comes from the first segment, arrival time and terminal from the last (23:50). A
        // multi-segment leg gets the transfer tag, not the stop tag.
        assertEquals("08:45 23:50 SYD23:50 转", s(round.goStartTime) + " " + s(round.goArriveTime) + " "
                + s(round.goArriveTerminal) + " " + s(round.goFlightStopTag));
        assertEquals(View.VISIBLE, round.icGo.getVisibility());
        assertEquals(View.VISIBLE, round.returnLayout.getVisibility());
        assertEquals("09:00|22:05|12h|PEK09:00|T09:00|SYD22:05|T22:05", s(round.returnStartTime) + "|" + s(round.returnArriveTime)
                + "|" + s(round.returnFlightTime) + "|" + s(round.returnStartTerminal) + "|" + s(round.returnStartTerminalNum)
                + "|" + s(round.returnArriveTerminal) + "|" + s(round.returnArriveTerminalNum));
        assertEquals("Air China等 | 公务舱 | Bangkok／Perth", s(round.returnFlightInfo));
        assertEquals("转", s(round.returnFlightStopTag));
        // Three passengers prefix the count. Price 1200 above comparePrice 1000 shows the
        // lowest-price hint instead of a saving.
        assertEquals("3人含税总价 1200 已为您提供最低报价", s(round.totalPriceLabel) + " " + s(round.price) + " " + s(round.priceHint));

        // A null outbound stop city and an empty return one both count as direct. Both tags turn
        // INVISIBLE, keeping their space, and nothing is appended. Price 1000 equal to
        // comparePrice also gives the lowest-price hint.
        MessageAdapter.LeftFlightMessageViewHold direct = flight("Y", "1000", 2,
                new FlightSegment[]{segment("08:45", "20:10", null, "Qantas")}, segment("09:00", "21:00", "", "Qantas"));
        assertEquals(View.INVISIBLE, direct.goFlightStopTag.getVisibility());
        assertEquals(View.INVISIBLE, direct.returnFlightStopTag.getVisibility());
        assertEquals("Qantas | 经济舱", s(direct.goFlightInfo));
        assertEquals("已为您提供最低报价", s(direct.priceHint));
    }
}
