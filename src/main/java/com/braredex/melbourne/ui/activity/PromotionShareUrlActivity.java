/*
 * createIntent carries the promotion type string under the public EXTRA_TYPE key; the page itself
 * adds no lines.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The share link of a promotion type: "1" rent, "2" the app.
 */
public class PromotionShareUrlActivity extends PageActivity {
    public static final String EXTRA_TYPE = "type";

    public static Intent createIntent(Context context, String type) {
        return new Intent(context, PromotionShareUrlActivity.class).putExtra(EXTRA_TYPE, type);
    }
}
