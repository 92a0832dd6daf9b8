/*
 * Lists the rules of the explanation passed in the intent: rule1 to rule4 in that order, with each
 * rule string as its own line.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.braredex.melbourne.model.FlightBooking;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the rule lists of a flight explanation, one line per rule.
 */
public class FlightExplain1Activity extends PageActivity {
    private static final String EXTRA_EXPLAIN = "explain";

    public static Intent createIntent(Context context, FlightBooking.FlightDetailRecord.ExplainInfo explain) {
        return new Intent(context, FlightExplain1Activity.class).putExtra(EXTRA_EXPLAIN, explain);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews() {
        FlightBooking.FlightDetailRecord.ExplainInfo explain = (FlightBooking.FlightDetailRecord.ExplainInfo) getIntent().getSerializableExtra(EXTRA_EXPLAIN);
        // Without the extra the page shows only its title.
        if (explain == null) {
            return;
        }
        // Arrays.asList over List<String> builds a generic varargs array, which is the unchecked
        // warning suppressed above; null lists are skipped.
        for (List<String> rules : Arrays.asList(explain.rule1, explain.rule2, explain.rule3, explain.rule4)) {
            if (rules != null) {
                for (String rule : rules) {
                    addLine(rule);
                }
            }
        }
    }
}
