/*
 * Binder for FlightBookingActivity. The constructor finds each view field by id in source, casts
 * it to the field's type and stores it on the target. Nine of those views share one click listener
 * that calls target.onClick. unbind reverses this by nulling every field and detaching the
 * listeners, and it may be called only once.
 */
package com.braredex.melbourne.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braredex.melbourne.ui.view.CustomFrameLayout;
import com.braredex.sydney.R;

/**
 * Binds FlightBookingActivity's views from source and sends clicks on nine of them to target.onClick.
 */
public class FlightBookingActivity_ViewBinding<T extends FlightBookingActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  protected T target;

  /**
   * Holds the nine clickable views, from slot 0 for layoutFlightInfo to slot 8 for ivCloseHint, so
   * that unbind can detach their listeners.
   */
  private View[] clickViews = new View[9];

  public FlightBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One debouncing listener is shared by all nine views, so a rapid second tap is dropped before
    // it reaches target.onClick.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. The layout must therefore contain every id bound here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.layoutGoInfo = Utils.findRequiredViewAsType(source, R.id.layout_go_info, "field 'layoutGoInfo'", LinearLayout.class);
    target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.layoutReturnInfo = Utils.findRequiredViewAsType(source, R.id.layout_return_info, "field 'layoutReturnInfo'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the raw view can also take the
    // listener and be kept in clickViews. The description names both the field and onClick for the
    // error message.
    view = Utils.findRequiredView(source, R.id.layout_flight_info, "field 'layoutFlightInfo' and method 'onClick'");
    target.layoutFlightInfo = Utils.castView(view, R.id.layout_flight_info, "field 'layoutFlightInfo'", RelativeLayout.class);
    clickViews[0] = view;
    view.setOnClickListener(click);
    // Field names and ids differ here: tvFlightClass comes from R.id.tv1, just as tvOccupySeatHint
    // comes from tv6 and name, email and phone come from et1, et2 and et3.
    target.tvFlightClass = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvFlightClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flight_explain1, "field 'tvFlightExplain1' and method 'onClick'");
    target.tvFlightExplain1 = Utils.castView(view, R.id.tv_flight_explain1, "field 'tvFlightExplain1'", TextView.class);
    clickViews[1] = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_flight_explain2, "field 'tvFlightExplain2' and method 'onClick'");
    target.tvFlightExplain2 = Utils.castView(view, R.id.tv_flight_explain2, "field 'tvFlightExplain2'", TextView.class);
    clickViews[2] = view;
    view.setOnClickListener(click);
    target.layoutPassenger = Utils.findRequiredViewAsType(source, R.id.layout_passenger, "field 'layoutPassenger'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et1, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.et2, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et3, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
    clickViews[3] = view;
    view.setOnClickListener(click);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvOccupySeatHint = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvOccupySeatHint'", TextView.class);
    target.layoutInsurance1 = Utils.findRequiredViewAsType(source, R.id.layout_insurance1, "field 'layoutInsurance1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_insurance, "field 'layoutInsurance' and method 'onClick'");
    target.layoutInsurance = Utils.castView(view, R.id.layout_insurance, "field 'layoutInsurance'", RelativeLayout.class);
    clickViews[4] = view;
    view.setOnClickListener(click);
    target.flightPriceDetail = Utils.findRequiredViewAsType(source, R.id.flight_price_detail, "field 'flightPriceDetail'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    clickViews[5] = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'btSubmitOrder' and method 'onClick'");
    target.btSubmitOrder = Utils.castView(view, R.id.bt_submit_order, "field 'btSubmitOrder'", Button.class);
    clickViews[6] = view;
    view.setOnClickListener(click);
    target.activityFlightBooking = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking, "field 'activityFlightBooking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'onClick'");
    target.layoutPrice = Utils.castView(view, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    clickViews[7] = view;
    view.setOnClickListener(click);
    target.arrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
    // zzFrameLayout is bound as the app's own CustomFrameLayout type.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zz_ly, "field 'zzFrameLayout'", CustomFrameLayout.class);
    // back and title use the same ids that BaseActivity's setContentView looks up for the back
    // click and the page title.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_hint, "field 'ivCloseHint' and method 'onClick'");
    target.ivCloseHint = Utils.castView(view, R.id.iv_close_hint, "field 'ivCloseHint'", ImageView.class);
    // This fills the last slot, and the array size of 9 must equal the number of clickable views
    // set up above.
    clickViews[8] = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so that the activity no longer holds its views once unbound.
    target.tvRight = null;
    target.goFlightInfo = null;
    target.goFlightTime = null;
    target.layoutGoInfo = null;
    target.returnFlightInfo = null;
    target.returnFlightTime = null;
    target.layoutReturnInfo = null;
    target.layoutFlightInfo = null;
    target.tvFlightClass = null;
    target.tvFlightExplain1 = null;
    target.tvFlightExplain2 = null;
    target.layoutPassenger = null;
    target.iv = null;
    target.tv4 = null;
    target.tv5 = null;
    target.name = null;
    target.email = null;
    target.phone = null;
    target.countryCode = null;
    target.iv1 = null;
    target.tvOccupySeatHint = null;
    target.layoutInsurance1 = null;
    target.layoutInsurance = null;
    target.flightPriceDetail = null;
    target.iv2 = null;
    target.price = null;
    target.tvAgree = null;
    target.btSubmitOrder = null;
    target.activityFlightBooking = null;
    target.layoutPrice = null;
    target.arrowUp = null;
    target.zzFrameLayout = null;
    target.back = null;
    target.title = null;
    target.layoutHint = null;
    target.ivCloseHint = null;

    // All nine slots are filled, because the constructor throws before returning if any clickable
    // view is missing, so this loop never meets a null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the views it held.
    clickViews = null;

    this.target = null;
  }
}
