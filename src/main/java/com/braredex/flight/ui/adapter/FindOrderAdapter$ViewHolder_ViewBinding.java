/*
 * Wires the view fields of a FindOrderAdapter.ViewHolder to child views of an inflated row and
 * later releases them. The constructor looks up each of the nine views by resource id and casts it
 * to the field's type. unbind nulls the same fields and then the stored target, so it can run only
 * once per binding.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class FindOrderAdapter$ViewHolder_ViewBinding<T extends FindOrderAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; null means the bindings were already cleared.
   */
  protected T target;

  public FindOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and class; the quoted field name is only used to
    // describe a failed lookup.
    target.mFindOrderIcon = Utils.findRequiredViewAsType(source, R.id.find_school, "field 'mFindOrderIcon'", ImageView.class);
    target.mFindName = Utils.findRequiredViewAsType(source, R.id.find_sex_icon, "field 'mFindName'", TextView.class);
    target.mFindSchool = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'mFindSchool'", TextView.class);
    target.mFindSexIcon = Utils.findRequiredViewAsType(source, R.id.search_country, "field 'mFindSexIcon'", ImageView.class);
    target.mFindRoomType = Utils.findRequiredViewAsType(source, R.id.find_room_price, "field 'mFindRoomType'", TextView.class);
    target.mFindRoomDate = Utils.findRequiredViewAsType(source, R.id.find_room, "field 'mFindRoomDate'", TextView.class);
    target.mFindRoomPrice = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mFindRoomPrice'", TextView.class);
    target.mFindRoom = Utils.findRequiredViewAsType(source, R.id.iamge_number, "field 'mFindRoom'", TextView.class);
    target.mFindOrder = Utils.findRequiredViewAsType(source, R.id.find_room_date, "field 'mFindOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFindOrderIcon = null;
    target.mFindName = null;
    target.mFindSchool = null;
    target.mFindSexIcon = null;
    target.mFindRoomType = null;
    target.mFindRoomDate = null;
    target.mFindRoomPrice = null;
    target.mFindRoom = null;
    target.mFindOrder = null;

    this.target = null;
  }
}
