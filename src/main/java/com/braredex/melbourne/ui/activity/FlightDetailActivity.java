/*
 * Lists a booked flight's segments read from the detail record in the intent: outbound segments
 * first, then return ones. Each segment is one text line of airline, departure time, city and
 * airport, then a dash, then the arrival's time, city and airport.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.braredex.melbourne.model.FlightBooking;

import java.util.ArrayList;
import java.util.List;

/**
 * The segments of a booked flight, outbound then return, one line each.
 */
public class FlightDetailActivity extends PageActivity {
    private static final String EXTRA_DETAIL = "detail";

    public static Intent createIntent(Context context, FlightBooking.FlightDetailRecord detail) {
        return new Intent(context, FlightDetailActivity.class).putExtra(EXTRA_DETAIL, detail);
    }

    @Override
    public void initViews() {
        FlightBooking.FlightDetailRecord detail = (FlightBooking.FlightDetailRecord) getIntent().getSerializableExtra(EXTRA_DETAIL);
        // Copied into a new list so the addAll below never changes the record's own outbound list.
        List<FlightBooking.FlightDetailRecord.FlightSegment> segments = new ArrayList<>(detail.goSegments);
        // A one-way booking has no return list, and then only outbound segments show.
        if (detail.returnSegments != null) {
            segments.addAll(detail.returnSegments);
        }
        for (FlightBooking.FlightDetailRecord.FlightSegment segment : segments) {
            addLine(segment.airlineName + " " + segment.departTime + " " + segment.departCity + " " + segment.departAirport
                    + " - " + segment.arriveTime + " " + segment.arriveCity + " " + segment.arriveAirport);
        }
    }
}
