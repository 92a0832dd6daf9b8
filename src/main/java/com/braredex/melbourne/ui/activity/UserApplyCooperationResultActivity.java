/*
 * Shows one line: the message passed to createIntent, read back under the same key in initViews. A
 * missing extra gives a blank line.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the message that the cooperation application answered.
 */
public class UserApplyCooperationResultActivity extends PageActivity {
    private static final String EXTRA_MESSAGE = "message";

    public static Intent createIntent(Context context, String message) {
        return new Intent(context, UserApplyCooperationResultActivity.class).putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    public void initViews() {
        addLine(getIntent().getStringExtra(EXTRA_MESSAGE));
    }
}
