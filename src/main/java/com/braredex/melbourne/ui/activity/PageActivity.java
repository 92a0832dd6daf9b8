/*
 * Base of the simple pages. onCreate installs activity_page, and addLine appends a text view to
 * page_content and returns it so callers can attach click handlers. addLine works only after
 * onCreate has run.
 */
package com.braredex.melbourne.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.melbourne.BaseActivity;
import com.braredex.sydney.R;

/**
 * A plain page: the title bar with the screen's manifest label, and lines of text below it.
 */
public class PageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
    }

    protected TextView addLine(CharSequence text) {
        TextView line = new TextView(this);
        line.setText(text);
        ((LinearLayout) findViewById(R.id.page_content)).addView(line);
        return line;
    }
}
