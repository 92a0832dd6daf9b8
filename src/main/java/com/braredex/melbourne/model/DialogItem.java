/*
 * One row of a dialog: show sends the row's text through the system share chooser, titled with the
 * row's title.
 */
package com.braredex.melbourne.model;

import android.app.Activity;
import android.content.Intent;

/**
 * One row of the share dialog: its title, and the text handed to the system share sheet.
 */
public class DialogItem {
    public String title;
    public String text;

    public DialogItem(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public void show(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system ask every time, even when a default sharing app is set.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
