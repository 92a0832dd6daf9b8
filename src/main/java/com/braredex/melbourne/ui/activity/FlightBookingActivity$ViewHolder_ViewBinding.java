/*
 * Fills a passenger row holder's three text views by looking them up in the row view, and clears
 * them again on unbind.
 */
package com.braredex.melbourne.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class FlightBookingActivity$ViewHolder_ViewBinding<T extends FlightBookingActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FlightBookingActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id; the text named passengerType
    // comes from the history_hint id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.passengerType = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'passengerType'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.passengerType = null;
    target.cardNum = null;

    this.target = null;
  }
}
