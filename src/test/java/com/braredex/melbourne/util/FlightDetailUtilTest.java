/*
 * Checks that FlightDetailUtil.createFlightView, and for a round trip
 * FlightDetailAddPassUtil.createFlightView as well, turns a FlightDetailRecord into the flight
 * detail view: a dated title, the total time, one row per segment, and a return block only when
 * there are return segments. Each test builds its record from segment(), inflates the view with
 * the activity held in controller, and reads it back through FlightDetailUtil.ViewHolder for the
 * header and ViewHolder1 for each segment row. row() flattens a row into one space-separated
 * string, so a single assertion compares the whole row and hidden parts appear as "-".
 */
package com.braredex.melbourne.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.melbourne.model.flightdetail.FlightDetailRecord;
import com.braredex.sydney.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

public class FlightDetailUtilTest extends AppTestCase {
    /**
     * JUnit makes a new instance for each test, so every test gets its own created activity to
     * inflate views with, and close() destroys it afterwards.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Airport codes are the first three letters of each city in upper case, and the flight number
     * is QF plus the length of the departure city. For example, Beijing gives BEI and QF7. A city
     * name shorter than three characters makes substring throw.
     */
    private static FlightDetailRecord.FlightSegment segment(String from, String to, String depart, String arrive) {
        FlightDetailRecord.FlightSegment segment = new FlightDetailRecord.FlightSegment();
        segment.departureCity = from;
        segment.arrivalCity = to;
        segment.departureAirport = from.substring(0, 3).toUpperCase();
        segment.arrivalAirport = to.substring(0, 3).toUpperCase();
        segment.departureTerminal = "T1";
        segment.arrivalTerminal = "T2";
        segment.departureTime = depart;
        segment.arrivalTime = arrive;
        segment.airlineName = "Qantas";
        segment.flightNumber = "QF" + from.length();
        segment.planeModel = "A380";
        return segment;
    }

    private static String s(TextView view) {
        return view.getText().toString();
    }

    /**
     * Visibility is taken from layout and the text from view, because the transfer text sits
     * inside a container that decides whether it shows. GONE and INVISIBLE both give "-".
     */
    private static String shown(View layout, TextView view) {
        return layout.getVisibility() == View.VISIBLE ? s(view) : "-";
    }

    /** Times, airports, carrier, stop, added days and transfer of one segment row; "-" when hidden. */
    private static String row(ViewGroup rows, int index) {
        FlightDetailUtil.ViewHolder1 h = new FlightDetailUtil.ViewHolder1(rows.getChildAt(index));
        // Every row() call also checks the stop icon: the arrow when the stop text is visible, the
        // plain order icon otherwise.
        assertEquals(h.tvStopInfo.getVisibility() == View.VISIBLE ? R.drawable.ic_flight_arrow : R.drawable.ic_flight_order,
                shadowOf(h.ivStop.getDrawable()).getCreatedFromResId());
        return s(h.startTime) + " " + s(h.startAirport) + " " + s(h.arriveTime) + " " + s(h.arriveAirport) + " "
                + s(h.flightCompany) + " " + s(h.flightNum) + " " + s(h.flightModel) + " " + shown(h.tvStopInfo, h.tvStopInfo)
                + " " + shown(h.addDay, h.addDay) + " " + shown(h.layoutTransfer, h.tvTransferInfo);
    }

    @Test
    public void oneWayWithOneSegment() {
        FlightDetailRecord record = new FlightDetailRecord();
        record.goFlightTime = "11h40m";
        record.goSegments = Collections.singletonList(segment("Beijing", "Sydney", "2017-05-01 08:30:00", "2017-05-01 20:10:00"));
        View view = FlightDetailUtil.createFlightView(controller.get(), record);
        FlightDetailUtil.ViewHolder h = new FlightDetailUtil.ViewHolder(view);
        // The date and weekday come from the first departure (2017-05-01, a Monday), and the route
        // runs from the first departure city to the last arrival city, joined by a full-width
        // dash.
        assertEquals("05-01 周一 Beijing－Sydney", s(h.goFlightTitle));
        assertEquals("11h40m", s(h.goFlightTime));
        // A one-way trip with one segment leaves the title without a left drawable, while the
        // round trip below expects ic_flight_order_grey there.
        assertNull(h.goFlightTitle.getCompoundDrawables()[0]);
        assertEquals(1, h.goFlightInfo1.getChildCount());
        // The times are cut to HH:mm and each airport code is joined directly to its terminal. The
        // three trailing "-" mean no stop, no added day and no transfer.
        assertEquals("08:30 BEIT1 20:10 SYDT2 Qantas QF7 A380 - - -", row(h.goFlightInfo1, 0));
        assertEquals(View.GONE, h.layoutReturn.getVisibility());
    }

    @Test
    public void roundTripWithTransferStopAndNextDay() {
        FlightDetailRecord record = new FlightDetailRecord();
        record.goFlightTime = "21h40m";
        record.returnFlightTime = "12h";
        FlightDetailRecord.FlightSegment first = segment("Beijing", "Shanghai", "2017-05-01 08:30:00", "2017-05-01 10:45:00");
        first.stopInfo = "Tianjin";
        // The second leg leaves at 13:15 after the first lands at 10:45, and it lands at 06:10 the
        // next day. These times drive the transfer wait and the added day checked below.
        record.goSegments = Arrays.asList(first, segment("Shanghai", "Sydney", "2017-05-01 13:15:00", "2017-05-02 06:10:00"));
        FlightDetailRecord.FlightSegment back = segment("Sydney", "Beijing", "2017-05-10 09:00:00", "2017-05-10 21:00:00");
        back.departureTerminal = null;
        record.returnSegments = Collections.singletonList(back);

        // Both builders must give the same header and go rows for this record, so every assertion
        // in the loop runs against each view.
        View[] views = {FlightDetailUtil.createFlightView(controller.get(), record),
                FlightDetailAddPassUtil.createFlightView(controller.get(), record)};
        for (View view : views) {
            FlightDetailUtil.ViewHolder h = new FlightDetailUtil.ViewHolder(view);
            assertEquals("05-01 周一 Beijing－Sydney", s(h.goFlightTitle));
            assertEquals(R.drawable.ic_flight_order_grey, shadowOf(h.goFlightTitle.getCompoundDrawables()[0]).getCreatedFromResId());
            assertEquals(2, h.goFlightInfo1.getChildCount());
            // The stop text comes from stopInfo. Because another go segment follows, the row also
            // shows a transfer in the arrival city, with the wait from 10:45 to 13:15 shown as
            // 2h30m.
            assertEquals("08:30 BEIT1 10:45 SHAT2 Qantas QF7 A380 经停 Tianjin - 在Shanghai中转 停留2h30m",
                    row(h.goFlightInfo1, 0));
            // The flight leaves 05-01 and arrives 05-02, which gives +1天. As the last go segment,
            // it has no transfer.
            assertEquals("13:15 SHAT1 06:10 SYDT2 Qantas QF8 A380 - +1天 -", row(h.goFlightInfo1, 1));
            assertEquals(View.VISIBLE, h.layoutReturn.getVisibility());
            // 2017-05-10 falls on a Wednesday, counting on from Monday 2017-05-01.
            assertEquals("05-10 周三 Sydney－Beijing", s(h.returnFlightTitle));
            assertEquals("12h", s(h.returnFlightTime));
            assertEquals(1, h.returnFlightInfo1.getChildCount());
        }
        // Only the add-passenger copy blanks a missing terminal.
        assertEquals("09:00 SYD 21:00 BEIT2 Qantas QF6 A380 - - -",
                row(new FlightDetailUtil.ViewHolder(views[1]).returnFlightInfo1, 0));
    }
}
