/*
 * Fills the eight view fields of FlightDetailAddPassUtil.ViewHolder from the inflated flight card,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by its
 * name and calls the constructor.
 */
package com.braredex.melbourne.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class FlightDetailAddPassUtil$ViewHolder_ViewBinding<T extends FlightDetailAddPassUtil.ViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  public FlightDetailAddPassUtil$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every id below must exist in source with a matching view type, or the lookup throws and the
    // holder is never built.
    target.goFlightTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'goFlightTitle'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.goFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.go_flight_info1, "field 'goFlightInfo1'", LinearLayout.class);
    target.layoutGo = Utils.findRequiredViewAsType(source, R.id.passenger_type, "field 'layoutGo'", RelativeLayout.class);
    target.returnFlightTitle = Utils.findRequiredViewAsType(source, R.id.location_result, "field 'returnFlightTitle'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.returnFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.return_flight_info1, "field 'returnFlightInfo1'", LinearLayout.class);
    target.layoutReturn = Utils.findRequiredViewAsType(source, R.id.location_hint, "field 'layoutReturn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is dropped after the fields are nulled, so this check
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goFlightTitle = null;
    target.goFlightTime = null;
    target.goFlightInfo1 = null;
    target.layoutGo = null;
    target.returnFlightTitle = null;
    target.returnFlightTime = null;
    target.returnFlightInfo1 = null;
    target.layoutReturn = null;

    this.target = null;
  }
}
