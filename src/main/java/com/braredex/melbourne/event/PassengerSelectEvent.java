/*
 * Event carrying an array with one slot per insurance, each slot holding a set of passenger
 * strings.
 */
package com.braredex.melbourne.event;

import java.util.HashSet;

/**
 * Per insurance (index as in FlightBooking.insurances), the chosen passengers.
 */
public class PassengerSelectEvent {
    public HashSet<String>[] selections;

    public PassengerSelectEvent(HashSet<String>[] selections) {
        this.selections = selections;
    }
}
