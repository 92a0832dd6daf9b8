/*
 * Looks up the avatar image and the text view of the holder for other people's text messages,
 * searching under the row's root by id and assigning both fields. unbind nulls both fields and the
 * stored holder, and throws if called a second time.
 */
package com.braredex.melbourne.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class MessageAdapter$LeftMessageViewHold_ViewBinding<T extends MessageAdapter.LeftMessageViewHold> implements Unbinder {
  protected T target;

  public MessageAdapter$LeftMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, android.support.v4.R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.text = null;

    this.target = null;
  }
}
