/*
 * createIntent puts an order id and an int type into the intent under the public keys. initViews
 * shows the order id as the single line, which is blank when the id is missing.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

public class OrderPayActivity extends PageActivity {
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_TYPE = "type";

    public static Intent createIntent(Context context, String orderId, int type) {
        return new Intent(context, OrderPayActivity.class).putExtra(EXTRA_ORDER_ID, orderId).putExtra(EXTRA_TYPE, type);
    }

    @Override
    public void initViews() {
        addLine(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }
}
