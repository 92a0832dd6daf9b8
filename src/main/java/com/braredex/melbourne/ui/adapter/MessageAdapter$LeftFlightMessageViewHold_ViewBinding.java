/*
 * Fills the view fields of a flight-message holder from an inflated row, and later clears them.
 * The holder's constructor calls ButterKnife.bind, which runs this constructor. The constructor
 * finds each field's view by id under the given source view and casts it to the field's widget
 * type. unbind then sets every one of those fields to null and drops the stored holder. Each
 * id-to-field pair here matches the @BindView annotation on the same holder field, so changing one
 * side alone leaves the two out of step.
 */
package com.braredex.melbourne.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

/**
 * Generic over the holder type, so a subclass of the holder can reuse these lookups. Implementing
 * Unbinder gives callers one method that releases all 32 view references at once.
 */
public class MessageAdapter$LeftFlightMessageViewHold_ViewBinding<T extends MessageAdapter.LeftFlightMessageViewHold> implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the root of the inflated row, and every lookup searches beneath it. A missing id, or
   * a view of another widget class, makes the lookup throw with the quoted field description, so
   * construction fails rather than leaving a field null.
   */
  public MessageAdapter$LeftFlightMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // This id comes from the android.support.v4 package's id set rather than the app's own, so the
    // inflated layout must contain a view carrying that id.
    target.text = Utils.findRequiredViewAsType(source, android.support.v4.R.id.text, "field 'text'", TextView.class);
    target.icGo = Utils.findRequiredViewAsType(source, R.id.ic_go, "field 'icGo'", ImageView.class);
    target.goFlightCompanyIcon = Utils.findRequiredViewAsType(source, R.id.go_arrive_terminal_num, "field 'goFlightCompanyIcon'", ImageView.class);
    target.goStartTime = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'goStartTime'", TextView.class);
    target.goArriveTime = Utils.findRequiredViewAsType(source, R.id.go_flight_stop_tag, "field 'goArriveTime'", TextView.class);
    target.goStartTerminal = Utils.findRequiredViewAsType(source, R.id.return_flight_company_icon, "field 'goStartTerminal'", TextView.class);
    target.goStartTerminalNum = Utils.findRequiredViewAsType(source, R.id.return_start_time, "field 'goStartTerminalNum'", TextView.class);
    target.goArriveTerminal = Utils.findRequiredViewAsType(source, R.id.return_arrive_time, "field 'goArriveTerminal'", TextView.class);
    target.goArriveTerminalNum = Utils.findRequiredViewAsType(source, R.id.return_start_terminal, "field 'goArriveTerminalNum'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
    target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
    target.goFlightStopTag = Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal, "field 'goFlightStopTag'", TextView.class);
    // rl2 here and rl1 further down are cast to RelativeLayout, so the views behind those ids must
    // be layouts, not text views.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.return_start_terminal_num, "field 'rl2'", RelativeLayout.class);
    target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", RelativeLayout.class);
    target.icReturn = Utils.findRequiredViewAsType(source, R.id.ic_return, "field 'icReturn'", ImageView.class);
    target.returnFlightCompanyIcon = Utils.findRequiredViewAsType(source, R.id.return_arrive_terminal_num, "field 'returnFlightCompanyIcon'", ImageView.class);
    target.returnStartTime = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'returnStartTime'", TextView.class);
    target.returnArriveTime = Utils.findRequiredViewAsType(source, R.id.return_flight_stop_tag, "field 'returnArriveTime'", TextView.class);
    target.returnStartTerminal = Utils.findRequiredViewAsType(source, R.id.passenger_avatar, "field 'returnStartTerminal'", TextView.class);
    target.returnStartTerminalNum = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'returnStartTerminalNum'", TextView.class);
    target.returnArriveTerminal = Utils.findRequiredViewAsType(source, R.id.code, "field 'returnArriveTerminal'", TextView.class);
    target.returnArriveTerminalNum = Utils.findRequiredViewAsType(source, R.id.number, "field 'returnArriveTerminalNum'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.returnFlightStopTag = Utils.findRequiredViewAsType(source, R.id.coupon_right_txt, "field 'returnFlightStopTag'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.coupon_left, "field 'rl1'", RelativeLayout.class);
    target.returnLayout = Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", RelativeLayout.class);
    target.priceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'priceTag'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceHint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'totalPriceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the holder from referencing the row's views. Any code that reads
    // these fields afterwards gets null.
    target.avatar = null;
    target.text = null;
    target.icGo = null;
    target.goFlightCompanyIcon = null;
    target.goStartTime = null;
    target.goArriveTime = null;
    target.goStartTerminal = null;
    target.goStartTerminalNum = null;
    target.goArriveTerminal = null;
    target.goArriveTerminalNum = null;
    target.goFlightTime = null;
    target.goFlightInfo = null;
    target.returnFlightInfo = null;
    target.goFlightStopTag = null;
    target.rl2 = null;
    target.goLayout = null;
    target.icReturn = null;
    target.returnFlightCompanyIcon = null;
    target.returnStartTime = null;
    target.returnArriveTime = null;
    target.returnStartTerminal = null;
    target.returnStartTerminalNum = null;
    target.returnArriveTerminal = null;
    target.returnArriveTerminalNum = null;
    target.returnFlightTime = null;
    target.returnFlightStopTag = null;
    target.rl1 = null;
    target.returnLayout = null;
    target.priceTag = null;
    target.price = null;
    target.priceHint = null;
    target.totalPriceLabel = null;

    // Cleared last, so the check at the top only trips once every field has been released.
    this.target = null;
  }
}
