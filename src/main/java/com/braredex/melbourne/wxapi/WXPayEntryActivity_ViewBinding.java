/*
 * Binds and releases the two views of WXPayEntryActivity. The constructor looks both up in the
 * given view tree, and unbind sets them back to null so the activity no longer holds them.
 */
package com.braredex.melbourne.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
    protected T target;

    public WXPayEntryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or the view has
        // another type.
        target.wxZhifuIcon = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'wxZhifuIcon'", ImageView.class);
        target.wxZhifuTxt = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'wxZhifuTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wxZhifuIcon = null;
        target.wxZhifuTxt = null;

        this.target = null;
    }
}
