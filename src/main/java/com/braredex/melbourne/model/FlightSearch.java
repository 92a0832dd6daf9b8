/*
 * Flight search state holding only the oneWay flag.
 */
package com.braredex.melbourne.model;

public class FlightSearch {
    public boolean oneWay;
}
