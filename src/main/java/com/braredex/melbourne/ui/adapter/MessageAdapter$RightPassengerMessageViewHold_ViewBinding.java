/*
 * Binds the five view fields of a passenger-message holder by id under the row's root. It throws
 * if an id is missing or the view has another widget type, and unbind nulls all five fields and
 * the holder. A second unbind throws because target is already null.
 */
package com.braredex.melbourne.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class MessageAdapter$RightPassengerMessageViewHold_ViewBinding<T extends MessageAdapter.RightPassengerMessageViewHold> implements Unbinder {
  protected T target;

  public MessageAdapter$RightPassengerMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // The adapter sets a gender-based drawable on passengerAvatar and writes labels into priceType
    // and code. These ids must therefore point at one ImageView and two TextViews.
    target.passengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'passengerAvatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.priceType = Utils.findRequiredViewAsType(source, R.id.coupon_right_check, "field 'priceType'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.passengerAvatar = null;
    target.name = null;
    target.priceType = null;
    target.code = null;

    this.target = null;
  }
}
