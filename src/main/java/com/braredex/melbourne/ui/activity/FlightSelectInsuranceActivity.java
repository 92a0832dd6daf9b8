/*
 * Lets the user choose which passengers each insurance item of an order covers. Slot i of the
 * selections array belongs to insurance i and holds passenger ids. initViews copies each given set
 * and shows the item's name and price, then a check box per passenger that adds or removes that
 * id. Confirm posts the whole array and closes the page; leaving any other way posts nothing.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.braredex.melbourne.event.PassengerSelectEvent;
import com.braredex.melbourne.model.FlightBooking;
import com.braredex.melbourne.model.Passenger;
import com.braredex.sydney.R;

import java.util.HashSet;

/**
 * Per insurance item, the passengers it covers; confirming posts the chosen passenger ids as a
 * PassengerSelectEvent.
 */
public class FlightSelectInsuranceActivity extends PageActivity {
    private static final String EXTRA_ORDER = "order";
    private static final String EXTRA_SELECTIONS = "selections";

    private HashSet<String>[] selections;

    public static Intent createIntent(Context context, FlightBooking order, HashSet<String>[] selections) {
        return new Intent(context, FlightSelectInsuranceActivity.class)
                .putExtra(EXTRA_ORDER, order)
                .putExtra(EXTRA_SELECTIONS, selections);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews() {
        FlightBooking order = (FlightBooking) getIntent().getSerializableExtra(EXTRA_ORDER);
        // Each slot is cast on its own below, and given must have no more slots than
        // order.insurances has items.
        Object[] given = (Object[]) getIntent().getSerializableExtra(EXTRA_SELECTIONS);
        // new HashSet[...] is a raw generic array, one reason for the suppressed unchecked
        // warning.
        selections = new HashSet[given.length];
        LinearLayout content = findViewById(R.id.page_content);
        for (int i = 0; i < given.length; i++) {
            // A copy, so toggling boxes never changes given[i]. As a set it holds each id at most
            // once, and removing an absent id does nothing.
            final HashSet<String> chosen = new HashSet<>((HashSet<String>) given[i]);
            selections[i] = chosen;
            FlightBooking.InsuranceItem insurance = order.insurances.get(i);
            addLine(insurance.name + " " + insurance.price);
            // Every insurance repeats the full passenger list, so two items and three passengers
            // make two header lines and six boxes.
            for (final Passenger passenger : order.passengers) {
                CheckBox box = new CheckBox(this);
                box.setText(passenger.surname + "/" + passenger.givenName);
                box.setChecked(chosen.contains(passenger.id));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            chosen.add(passenger.id);
                        } else {
                            chosen.remove(passenger.id);
                        }
                    }
                });
                content.addView(box);
            }
        }
        addLine(getString(R.string.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new PassengerSelectEvent(selections));
                finish();
            }
        });
    }
}
