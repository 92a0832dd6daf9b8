/*
 * Robolectric tests for FLightFilterBoard shown over BookFlightActivity. open() builds the
 * activity and fills a shared FlightFilter with a few options per list. show() builds a board for
 * a one-way or return FlightSearch and stores whatever the confirm listener receives in confirmed.
 * The tests drive the board by tab clicks, list picks and range bar moves, then check its panels,
 * sign icons and row colours. The second test also checks that enter passes the listener a
 * separate object and leaves the original filter unchanged.
 */
package com.braredex.melbourne.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.melbourne.model.FlightFilter;
import com.braredex.melbourne.model.FlightSearch;
import com.braredex.melbourne.ui.activity.BookFlightActivity;
import com.braredex.sydney.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

public class FLightFilterBoardTest extends AppTestCase {
    private ActivityController<BookFlightActivity> controller;
    /**
     * Shared by every show() call within a test, so a cancelled board and a later board start from
     * the same filter.
     */
    private final FlightFilter filter = new FlightFilter();
    private FLightFilterBoard board;
    /**
     * Stays null until the listener fires; cancel must leave it null.
     */
    private FlightFilter confirmed;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(BookFlightActivity.class).setup();
        filter.companies.addAll(Arrays.asList("QF", "CA"));
        filter.airports.add("SYD");
        filter.models.add("A380");
        filter.transitCities.add("Doha");
    }

    @After
    public void close() {
        // Every test must call show() so that board is set before this runs.
        board.dismiss();
        controller.pause().stop().destroy();
    }

    /**
     * With oneWay false the search is a return trip, and the return range bar is visible; with
     * true it is gone.
     */
    private void show(boolean oneWay) {
        FlightSearch search = new FlightSearch();
        search.oneWay = oneWay;
        board = new FLightFilterBoard(controller.get(), search, filter, new FLightFilterBoard.OnFilterConfirmListener() {
            @Override
            public void onConfirm(FlightFilter criteria) {
                confirmed = criteria;
            }
        });
        board.show();
    }

    private void click(int id) {
        board.getContentView().findViewById(id).performClick();
        // Idling lets any handler that the click posts run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int row) {
        // Performs an item click on the row at that position of the multi-choice list, with no
        // view and id 0.
        board.multiChoiceLv.performItemClick(null, row, 0);
    }

    /** The option text of a row as the list lays it out. */
    private TextView row(int position) {
        // Idling first lets the list lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) board.multiChoiceLv.getChildAt(position).findViewById(R.id.name);
    }

    @Test
    public void tabsShowTheirPanelsAndSignsFollowChoices() {
        show(false);
        assertTrue(board.isShowing());
        assertEquals(View.VISIBLE, board.rangeBarReturn.getVisibility());
        assertEquals(View.VISIBLE, board.timeRangeLayout.getVisibility());
        assertEquals(View.GONE, board.multiChoiceLv.getVisibility());
        // Moving the go bar off its full range must show only the start time sign.
        board.rangeBarGo.setRangePinsByIndices(6, 24);
        assertEquals(View.VISIBLE, board.startTimeRangeSign.getVisibility());
        assertEquals(View.GONE, board.arriveTimeRangeSign.getVisibility());
        click(R.id.tv7);
        assertEquals(View.VISIBLE, board.timeRangeLayout.getVisibility());
        board.rangeBarReturn.setRangePinsByIndices(0, 20);
        assertEquals(View.VISIBLE, board.arriveTimeRangeSign.getVisibility());

        // tabs, signs and options pair by index. Tab i must list the no-limit row first, then
        // options[i] at row 1, and picking that row must show signs[i].
        int[] tabs = {R.id.transit_city, R.id.transit_city_sign, R.id.return_add_day_tag, R.id.range_bar_go};
        SignIcon[] signs = {board.fightCompanySign, board.airportSign, board.flightModelSign, board.transitCitySign};
        String[] options = {"QF", "SYD", "A380", "Doha"};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(View.GONE, board.timeRangeLayout.getVisibility());
            assertEquals(View.VISIBLE, board.multiChoiceLv.getVisibility());
            assertEquals("不限", board.multiChoiceLv.getAdapter().getItem(0));
            assertEquals(options[i], board.multiChoiceLv.getAdapter().getItem(1));
            assertEquals(View.GONE, signs[i].getVisibility());
            pick(1);
            assertEquals(View.VISIBLE, signs[i].getVisibility());
        }
        click(R.id.transit_city);
        // Picking row 1 again clears the only pick, so the company sign hides.
        pick(1);
        assertEquals(View.GONE, board.fightCompanySign.getVisibility());
        pick(2);
        // After row 2 is picked, row 0 text must have colour 0xFF333333 and row 2 0xFFFF5A5F;
        // picking row 0 swaps them and keeps the sign hidden.
        assertEquals(0xFF333333, row(0).getCurrentTextColor());
        assertEquals(0xFFFF5A5F, row(2).getCurrentTextColor());
        pick(0);
        assertEquals(View.GONE, board.fightCompanySign.getVisibility());
        assertEquals(0xFFFF5A5F, row(0).getCurrentTextColor());
        assertEquals(0xFF333333, row(2).getCurrentTextColor());
    }

    @Test
    public void resetCancelAndEnterHandOnlyACopy() {
        show(true);
        assertEquals(View.GONE, board.rangeBarReturn.getVisibility());
        board.rangeBarGo.setRangePinsByIndices(6, 20);
        click(R.id.transit_city);
        pick(1);
        board.swNonStop.performClick();
        // Clicking arrive_time_range_sign resets the board: the switch is unchecked and the start
        // and company signs hide.
        click(R.id.arrive_time_range_sign);
        assertFalse(board.swNonStop.isChecked());
        assertEquals(View.GONE, board.startTimeRangeSign.getVisibility());
        assertEquals(View.GONE, board.fightCompanySign.getVisibility());
        // Cancel closes the board without calling the listener.
        click(R.id.cancel);
        assertFalse(board.isShowing());
        assertNull(confirmed);

        show(true);
        board.rangeBarGo.setRangePinsByIndices(6, 20);
        click(R.id.transit_city);
        pick(1);
        board.swNonStop.performClick();
        click(R.id.enter);
        assertFalse(board.isShowing());
        // goTimeRange holds the go start and end, then the return start and end, so the untouched
        // return pair stays 0 and 24.
        assertArrayEquals(new int[]{6, 20, 0, 24}, confirmed.goTimeRange);
        assertEquals(Collections.singleton("QF"), confirmed.selectedCompanies);
        assertTrue(confirmed.nonStop);
        // The original filter keeps its initial values, which shows that enter passed the listener
        // a separate object.
        assertArrayEquals(new int[]{0, 24, 0, 24}, filter.goTimeRange);
        assertTrue(filter.selectedCompanies.isEmpty());
        assertFalse(filter.nonStop);
    }
}
