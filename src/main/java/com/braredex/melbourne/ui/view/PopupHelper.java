/*
 * Shows a caller-filled layout in a focusable popup placed just above an anchor view.
 */
package com.braredex.melbourne.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {
    public interface PopupViewInitializer {
        void initView(View contentView, PopupWindow popupWindow);
    }

    /**
     * Inflates layout, lets the initializer fill it, and shows it just above the anchor, as wide as
     * the anchor and raised by offset pixels. A tap outside or back closes it.
     */
    public static void show(Context context, int layout, PopupViewInitializer initializer, View anchor,
                            int offset, PopupWindow.OnDismissListener onDismissListener) {
        View contentView = View.inflate(context, layout, null);
        // Focusable, so the back key reaches the popup; the width matches the anchor.
        PopupWindow popupWindow = new PopupWindow(contentView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initializer.initView(contentView, popupWindow);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
        // The popup is not laid out yet, so its height is measured here at the anchor's exact
        // width, letting it be placed before it shows.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // These are window coordinates of the anchor's top. For example, a top at 800, content 200
        // high and an offset of 10 put the popup's top at 590.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
                location[1] - contentView.getMeasuredHeight() - offset);
    }
}
