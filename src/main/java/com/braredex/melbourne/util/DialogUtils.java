/*
 * Shows a one-item list dialog whose item carries the app name and a store link for this package.
 * Taps and long presses are reported to the listener.
 */
package com.braredex.melbourne.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.braredex.melbourne.model.DialogItem;
import com.braredex.sydney.R;

import java.util.Collections;
import java.util.List;

public class DialogUtils {
    public interface OnItemClickListener {
        void onItemClick(DialogItem item, View view, int position);

        void onItemLongClick(DialogItem item, View view, int position);
    }

    /**
     * A list dialog of the share items; a tap closes it and reports the item.
     */
    public static void show(Activity activity, final OnItemClickListener listener) {
        String text = activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        final List<DialogItem> items = Collections.singletonList(new DialogItem("分享给好友", text));
        // Titles follow items in order, so a list position indexes items directly.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        // With a null item listener the builder sets none. The list listeners are therefore added
        // after show, once the list view exists, and the click handler dismisses the dialog
        // itself.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setItems(titles, null).show();
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onItemClick(items.get(position), view, position);
            }
        });
        dialog.getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemLongClick(items.get(position), view, position);
                // Returning true consumes the long press, so no click follows and the dialog stays
                // open.
                return true;
            }
        });
    }
}
