/*
 * Carries the country picked in CountryCodeSelectActivity to the bus's subscribers.
 */
package com.braredex.melbourne.event;

import com.braredex.melbourne.model.Country;

public class CountryCodeEvent {
    public Country country;

    public CountryCodeEvent(Country country) {
        this.country = country;
    }
}
