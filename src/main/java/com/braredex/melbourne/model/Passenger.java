/*
 * One passenger of a booking, with every field a string. It is Serializable so that it can travel
 * inside FlightBooking and PassengerMessage.
 */
package com.braredex.melbourne.model;

import java.io.Serializable;

public class Passenger implements Serializable {
    public String id;
    public String surname;
    public String givenName;
    /** "-1" to "2", an index into FlightEditPassengerActivity.passengerTypes after + 1. */
    public String type;
    public String gender;
    public String code;
    public String cardType;
    public String cardNum;
    public String price;
}
