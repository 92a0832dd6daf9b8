/*
 * An empty PageActivity page. createIntent starts it with no extras, so the page needs no input.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

public class OrderBusinessListActivity extends PageActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OrderBusinessListActivity.class);
    }
}
