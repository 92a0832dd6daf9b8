/*
 * Hosts two pages in one container and keeps the tab bar's selected state in step with the page
 * shown. A launch intent, a later intent or a tab tap all end in showPage, which only tells index
 * 1 apart from everything else.
 */
package com.braredex.sydney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.braredex.melbourne.BaseActivity;
import com.braredex.melbourne.ui.fragment.Page3Fragment;
import com.braredex.melbourne.ui.fragment.Page4Fragment;
import com.braredex.sydney.R;

/**
 * The main screen: the home page (index 0) and the mine page (index 1), switched by the tab bar.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_INDEX = "index";

    public static Intent createIntent(Context context, int index) {
        return new Intent(context, MainActivity.class).putExtra(EXTRA_INDEX, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
        showPage(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new index, not the first one.
        setIntent(intent);
        showPage(intent.getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    public void onClick(View v) {
        showPage(v.getId() == R.id.tab_mine ? 1 : 0);
    }

    private void showPage(int index) {
        // A new fragment is built on every call, even for the tab already showing, and replace
        // discards the previous one. Any index other than 1, e.g. 7, shows Page4Fragment.
        Fragment page = index == 1 ? new Page3Fragment() : new Page4Fragment();
        findViewById(R.id.tab_home).setSelected(index != 1);
        findViewById(R.id.tab_mine).setSelected(index == 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commit();
    }
}
