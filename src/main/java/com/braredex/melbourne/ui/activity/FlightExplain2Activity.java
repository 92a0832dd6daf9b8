/*
 * Shows the same rule lines as FlightExplain1Activity under its own activity; createIntent reuses
 * the parent's extra and only swaps the target class.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.braredex.melbourne.model.FlightBooking;

public class FlightExplain2Activity extends FlightExplain1Activity {

    public static Intent createIntent(Context context, FlightBooking.FlightDetailRecord.ExplainInfo explain) {
        return FlightExplain1Activity.createIntent(context, explain).setClass(context, FlightExplain2Activity.class);
    }
}
