/*
 * Connects each view field of FlightDetailAddPassUtil.ViewHolder1 to a child of one segment row,
 * and later releases those references. The constructor runs when ButterKnife.bind is called in
 * ViewHolder1's constructor, which finds this class by its name. unbind reverses the binding and
 * may run only once.
 */
package com.braredex.melbourne.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class FlightDetailAddPassUtil$ViewHolder1_ViewBinding<T extends FlightDetailAddPassUtil.ViewHolder1> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; a null value afterwards marks the binding as
   * spent.
   */
  protected T target;

  public FlightDetailAddPassUtil$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the given id and casts the result to the given class. A
    // missing view or a view of another type makes ButterKnife throw, with the quoted field
    // description in the message. The target fields are package-private, so this class must stay
    // in the same package.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startAirport = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'startAirport'", TextView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.layout_transfer, "field 'ivStop'", ImageView.class);
    target.addDay = Utils.findRequiredViewAsType(source, R.id.tv_transfer_info, "field 'addDay'", TextView.class);
    target.tvStopInfo = Utils.findRequiredViewAsType(source, R.id.flight_company, "field 'tvStopInfo'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.flight_model, "field 'arriveTime'", TextView.class);
    target.arriveAirport = Utils.findRequiredViewAsType(source, R.id.layout_go, "field 'arriveAirport'", TextView.class);
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.go_flight_title, "field 'ivTransfer'", ImageView.class);
    target.tvTransferInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_title, "field 'tvTransferInfo'", TextView.class);
    target.layoutTransfer = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layoutTransfer'", LinearLayout.class);
    target.flightCompany = Utils.findRequiredViewAsType(source, R.id.go_add_day_tag, "field 'flightCompany'", TextView.class);
    target.flightNum = Utils.findRequiredViewAsType(source, R.id.flight_num, "field 'flightNum'", TextView.class);
    target.flightModel = Utils.findRequiredViewAsType(source, R.id.return_add_day_tag, "field 'flightModel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startTime = null;
    target.startAirport = null;
    target.ivStop = null;
    target.addDay = null;
    target.tvStopInfo = null;
    target.arriveTime = null;
    target.arriveAirport = null;
    target.ivTransfer = null;
    target.tvTransferInfo = null;
    target.layoutTransfer = null;
    target.flightCompany = null;
    target.flightNum = null;
    target.flightModel = null;

    this.target = null;
  }
}
