/*
 * Coupon list screen; createIntent sets a boolean select extra that picks between choosing a
 * coupon and viewing the list.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

public class CouponActivity extends PageActivity {
    public static final String EXTRA_SELECT = "select";

    /**
     * With select true the list is opened to pick a coupon; the mine page opens it to view them.
     */
    public static Intent createIntent(Context context, boolean select) {
        return new Intent(context, CouponActivity.class).putExtra(EXTRA_SELECT, select);
    }
}
