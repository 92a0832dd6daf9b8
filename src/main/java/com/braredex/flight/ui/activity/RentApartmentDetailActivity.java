/*
 * Detail screen for a rented apartment room. newIntent packs the apartment and room ids as string
 * extras, and initViews reads them back under the same two keys.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.braredex.melbourne.ui.activity.PageActivity;

public class RentApartmentDetailActivity extends PageActivity {
    public static final String EXTRA_APARTMENT_ID = "apartmentId";
    public static final String EXTRA_ROOM_ID = "roomId";

    /**
     * Both ids go in as strings, so a null id becomes a null extra.
     */
    public static Intent newIntent(Context context, String apartmentId, String roomId) {
        return new Intent(context, RentApartmentDetailActivity.class)
                .putExtra(EXTRA_APARTMENT_ID, apartmentId)
                .putExtra(EXTRA_ROOM_ID, roomId);
    }

    @Override
    public void initViews() {
        // A missing extra concatenates as "null", so an apartment id "a1" with no room id gives
        // "a1 / null".
        addLine(getIntent().getStringExtra(EXTRA_APARTMENT_ID) + " / " + getIntent().getStringExtra(EXTRA_ROOM_ID));
    }
}
