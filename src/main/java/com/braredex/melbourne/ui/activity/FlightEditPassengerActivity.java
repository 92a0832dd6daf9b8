/*
 * Edits a passenger's names and travel document for an order. initViews fills four text boxes from
 * the passenger passed by createIntent, and save copies them back by the same indexes, shows the
 * progress dialog and sends the passenger with the order id. The request runs on an io thread and
 * reports on the main thread. Success posts the refresh event and then closes the page. Failure
 * dismisses the dialog, shows the error and leaves the page open with the typed values.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braredex.melbourne.event.PassengersRefreshEvent;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.model.Passenger;
import com.braredex.melbourne.util.ToastUtils;
import com.braredex.sydney.R;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits a passenger of an order; saving sends it to the backend and posts PassengersRefreshEvent.
 */
public class FlightEditPassengerActivity extends PageActivity {
    private static final String EXTRA_PASSENGER = "passenger";
    private static final String EXTRA_ORDER_ID = "orderId";

    /**
     * Labels of the passenger types -1 to 2, at type + 1.
     */
    public static final List<String> passengerTypes = Arrays.asList("留学生", "成人", "儿童票(2-12岁)", "婴儿票(14天-2岁)");

    private Passenger passenger;
    private EditText[] fields;

    public static Intent createIntent(Context context, Passenger passenger, String orderId) {
        return new Intent(context, FlightEditPassengerActivity.class)
                .putExtra(EXTRA_PASSENGER, passenger)
                .putExtra(EXTRA_ORDER_ID, orderId);
    }

    /**
     * A passenger can fly once the names and the travel document are filled in.
     */
    public static boolean needsCompletion(Passenger passenger) {
        // True while any of the four is null or empty, since TextUtils.isEmpty treats both alike;
        // whitespace alone counts as filled.
        return TextUtils.isEmpty(passenger.surname) || TextUtils.isEmpty(passenger.givenName)
                || TextUtils.isEmpty(passenger.cardType) || TextUtils.isEmpty(passenger.cardNum);
    }

    @Override
    public void initViews() {
        passenger = (Passenger) getIntent().getSerializableExtra(EXTRA_PASSENGER);
        // The order here fixes the box indexes that save reads back: 0 surname, 1 given name, 2
        // card type, 3 card number.
        String[] values = {passenger.surname, passenger.givenName, passenger.cardType, passenger.cardNum};
        LinearLayout content = findViewById(R.id.page_content);
        fields = new EditText[values.length];
        for (int i = 0; i < values.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setText(values[i]);
            content.addView(fields[i]);
        }
        addLine(getString(R.string.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The passenger is updated before the request is sent, so after a failure it already holds
        // the typed values.
        passenger.surname = fields[0].getText().toString();
        passenger.givenName = fields[1].getText().toString();
        passenger.cardType = fields[2].getText().toString();
        passenger.cardNum = fields[3].getText().toString();
        showDialog();
        addSubscription(api.updatePassenger(getIntent().getStringExtra(EXTRA_ORDER_ID), passenger)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<Object>>() {
                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        // Posted in onNext, which runs before onCompleted closes the page.
                        eventBus.post(new PassengersRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onCompleted is never called, so the dialog is dismissed
                        // here and the page stays open for another try.
                        dismissDialog();
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                        dismissDialog();
                        finish();
                    }
                }));
    }
}
