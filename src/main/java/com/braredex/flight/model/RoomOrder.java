/*
 * Plain holder for one room order shown in the home page list, with every field kept as a string,
 * including dates, price and the coded rent unit and order type.
 */
package com.braredex.flight.model;

/**
 * A room order on the home page list.
 */
public class RoomOrder {
    public String name;
    public String school;
    public String roomType;
    public String startDate;
    public String endDate;
    /** "1" day, "2" week, "3" month, "4" year. */
    public String rentUnit;
    public String currency;
    public String price;
    /** "0" to "3". */
    public String orderType;
    public String apartmentId;
    public String roomId;
}
