/*
 * Connects an FLightFilterBoard's annotated fields to the views in its inflated layout and
 * forwards clicks on nine of them to the board's onClick. The constructor finds each view by
 * resource id, casts it to the field's declared type and assigns it. Views that receive a click
 * listener are also stored here. unbind reverses all of that in one pass and rejects a second
 * call.
 */
package com.braredex.melbourne.ui.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.braredex.sydney.R;

public class FLightFilterBoard_ViewBinding<T extends FLightFilterBoard> implements Unbinder {
  /**
   * Board being bound; it becomes null once unbind has run.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so unbind can detach it, with one field per click
   * source that the board's onClick handles.
   */
  private View cancelView;

  private View resetView;

  private View enterView;

  private View startTimeRangeView;

  private View arriveTimeRangeView;

  private View fightCompanyView;

  private View airportView;

  private View flightModelView;

  private View transitCityView;

  /**
   * Called through ButterKnife.bind. Each id and type must match the layout, or the first mismatch
   * stops binding with an exception.
   */
  public FLightFilterBoard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view raises an exception that quotes the field description, so the layout must
    // contain every id used here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Click sources are found first as plain views, so the same object can be cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is the one onClick matches for the reset branch, so clicks here lead to
    // criteria.reset() on the board's copy.
    view = Utils.findRequiredView(source, R.id.arrive_time_range_sign, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.arrive_time_range_sign, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks here reach the confirm branch of onClick, which dismisses the board and notifies its
    // listener.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here.
    target.swNonStop = Utils.findRequiredViewAsType(source, R.id.fight_company, "field 'swNonStop'", SwitchCompat.class);
    target.multiChoiceLv = Utils.findRequiredViewAsType(source, R.id.more_record_rules, "field 'multiChoiceLv'", ListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The RangeBar fields use the appyvet RangeBar type, and the board sets their listeners only
    // after binding.
    target.rangeBarGo = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'rangeBarGo'", RangeBar.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rangeBarReturn = Utils.findRequiredViewAsType(source, R.id.bg, "field 'rangeBarReturn'", RangeBar.class);
    target.timeRangeLayout = Utils.findRequiredViewAsType(source, R.id.more_cancle, "field 'timeRangeLayout'", LinearLayout.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.more_record, "field 'filterFrameLayout'", FrameLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.startTimeRangeSign = Utils.findRequiredViewAsType(source, R.id.airport_sign, "field 'startTimeRangeSign'", SignIcon.class);
    // Each of the six tab layouts gets a listener, and onClick uses the clicked id to decide which
    // tab becomes selected.
    view = Utils.findRequiredView(source, R.id.airport, "field 'startTimeRange' and method 'onClick'");
    target.startTimeRange = Utils.castView(view, R.id.airport, "field 'startTimeRange'", RelativeLayout.class);
    startTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.arriveTimeRangeSign = Utils.findRequiredViewAsType(source, R.id.flight_model_sign, "field 'arriveTimeRangeSign'", SignIcon.class);
    view = Utils.findRequiredView(source, R.id.tv7, "field 'arriveTimeRange' and method 'onClick'");
    target.arriveTimeRange = Utils.castView(view, R.id.tv7, "field 'arriveTimeRange'", RelativeLayout.class);
    arriveTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.fightCompanySign = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'fightCompanySign'", SignIcon.class);
    view = Utils.findRequiredView(source, R.id.transit_city, "field 'fightCompany' and method 'onClick'");
    target.fightCompany = Utils.castView(view, R.id.transit_city, "field 'fightCompany'", RelativeLayout.class);
    fightCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.airportSign = Utils.findRequiredViewAsType(source, R.id.filter_frame_layout, "field 'airportSign'", SignIcon.class);
    view = Utils.findRequiredView(source, R.id.transit_city_sign, "field 'airport' and method 'onClick'");
    target.airport = Utils.castView(view, R.id.transit_city_sign, "field 'airport'", RelativeLayout.class);
    airportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.multi_choice_lv, "field 'tv7'", TextView.class);
    target.flightModelSign = Utils.findRequiredViewAsType(source, R.id.time_range_layout, "field 'flightModelSign'", SignIcon.class);
    view = Utils.findRequiredView(source, R.id.return_add_day_tag, "field 'flightModel' and method 'onClick'");
    target.flightModel = Utils.castView(view, R.id.return_add_day_tag, "field 'flightModel'", RelativeLayout.class);
    flightModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.range_bar_return, "field 'tv8'", TextView.class);
    target.transitCitySign = Utils.findRequiredViewAsType(source, R.id.more_search, "field 'transitCitySign'", SignIcon.class);
    view = Utils.findRequiredView(source, R.id.range_bar_go, "field 'transitCity' and method 'onClick'");
    target.transitCity = Utils.castView(view, R.id.range_bar_go, "field 'transitCity'", RelativeLayout.class);
    transitCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding; once it returns, every annotated field of the board is set.
    target.selectBtGroup = Utils.findRequiredViewAsType(source, R.id.fight_company_sign, "field 'selectBtGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the board no longer holds its views.
    target.layout = null;
    target.cancel = null;
    target.reset = null;
    target.enter = null;
    target.swNonStop = null;
    target.multiChoiceLv = null;
    target.tv1 = null;
    target.rangeBarGo = null;
    target.tv2 = null;
    target.rangeBarReturn = null;
    target.timeRangeLayout = null;
    target.filterFrameLayout = null;
    target.tv3 = null;
    target.startTimeRangeSign = null;
    target.startTimeRange = null;
    target.tv4 = null;
    target.arriveTimeRangeSign = null;
    target.arriveTimeRange = null;
    target.tv5 = null;
    target.fightCompanySign = null;
    target.fightCompany = null;
    target.tv6 = null;
    target.airportSign = null;
    target.airport = null;
    target.tv7 = null;
    target.flightModelSign = null;
    target.flightModel = null;
    target.tv8 = null;
    target.transitCitySign = null;
    target.transitCity = null;
    target.selectBtGroup = null;

    // Listeners are detached before each reference is dropped, so the views stop pointing back at
    // the board.
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    startTimeRangeView.setOnClickListener(null);
    startTimeRangeView = null;
    arriveTimeRangeView.setOnClickListener(null);
    arriveTimeRangeView = null;
    fightCompanyView.setOnClickListener(null);
    fightCompanyView = null;
    airportView.setOnClickListener(null);
    airportView = null;
    flightModelView.setOnClickListener(null);
    flightModelView = null;
    transitCityView.setOnClickListener(null);
    transitCityView = null;

    // A null target marks the binder as used for the check above.
    this.target = null;
  }
}
