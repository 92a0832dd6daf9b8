/*
 * Builds one row for each entry of the country_codes array. Tapping a row splits it into a code
 * and a name, posts them as a CountryCodeEvent and closes the screen.
 */
package com.braredex.melbourne.ui.activity;

import android.view.View;

import com.braredex.melbourne.event.CountryCodeEvent;
import com.braredex.melbourne.model.Country;
import com.braredex.sydney.R;

/**
 * Lists the country codes; the one tapped is posted as a CountryCodeEvent and the page closes.
 */
public class CountryCodeSelectActivity extends PageActivity {

    @Override
    public void initViews() {
        for (String item : getResources().getStringArray(R.array.country_codes)) {
            // Splits at the first space only, so "44 United Kingdom" gives the code "44" and the
            // name "United Kingdom". Every entry needs a space, because parts[1] is read on tap.
            final String[] parts = item.split(" ", 2);
            addLine(item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Country country = new Country();
                    country.code = parts[0];
                    country.name = parts[1];
                    eventBus.post(new CountryCodeEvent(country));
                    // finish runs right after the post, so the screen that opened this one learns
                    // the choice only through the event.
                    finish();
                }
            });
        }
    }
}
