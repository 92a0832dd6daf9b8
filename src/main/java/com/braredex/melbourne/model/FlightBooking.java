/*
 * A flight booking with its prices, flight details, passengers and insurance options. Every type
 * in it is Serializable, so the whole graph can travel in an Intent or a Bundle.
 */
package com.braredex.melbourne.model;

import java.io.Serializable;
import java.util.List;

public class FlightBooking implements Serializable {
    public String id;
    /** 10 and 11 can still be booked. */
    public int status;
    public String createTime;
    public String statusTime;
    public String ticketPrice;
    public String price;
    public String comparePrice;
    /**
     * This nested FlightDetailRecord is a separate type from
     * model.flightdetail.FlightDetailRecord, whose fields have other names.
     */
    public FlightDetailRecord flightDetail;
    public List<Passenger> passengers;
    /**
     * PassengerSelectEvent's selection array is indexed by position in this list, so the list's
     * order must stay stable.
     */
    public List<InsuranceItem> insurances;

    /**
     * Every nested type implements Serializable as well, because serializing a booking writes all
     * of them and fails on any type that does not.
     */
    public static class FlightDetailRecord implements Serializable {
        public String id;
        public String cabinClass;
        public String goTime;
        public String returnTime;
        public List<String> goCarriers;
        public List<String> returnCarriers;
        public List<FlightSegment> goSegments;
        public List<FlightSegment> returnSegments;
        public ExplainInfo explain1Info;
        public ExplainInfo explain2Info;

        public static class FlightSegment implements Serializable {
            public String departTime;
            public String arriveTime;
            public String departCity;
            public String arriveCity;
            public String departAirport;
            public String departTerminal;
            public String arriveAirport;
            public String arriveTerminal;
            public String stopCity;
            public String airlineName;
            public String airlineLogo;
        }

        public static class ExplainInfo implements Serializable {
            public List<String> rule1;
            public List<String> rule2;
            public List<String> rule3;
            public List<String> rule4;
        }
    }

    public static class InsuranceItem implements Serializable {
        public String name;
        public String price;
    }
}
