/*
 * Flight order detail screen: createIntent stores the order id as a string extra, and initViews
 * shows it again.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

public class FLightOrderDetailActivity extends PageActivity {
    public static final String EXTRA_ORDER_ID = "orderId";

    public static Intent createIntent(Context context, String orderId) {
        return new Intent(context, FLightOrderDetailActivity.class).putExtra(EXTRA_ORDER_ID, orderId);
    }

    @Override
    public void initViews() {
        // When the extra is missing, null is passed to addLine.
        addLine(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }
}
