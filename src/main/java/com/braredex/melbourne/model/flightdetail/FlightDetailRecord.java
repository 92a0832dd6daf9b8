/*
 * Outbound and return legs of a flight, each a list of segments. A segment holds its times,
 * cities, airports, terminals, stop, airline, flight number and plane model. Both classes are
 * Serializable, so a whole record can be passed in an Intent or a Bundle.
 */
package com.braredex.melbourne.model.flightdetail;

import java.io.Serializable;
import java.util.List;

public class FlightDetailRecord implements Serializable {
    public String goFlightTime;
    public String returnFlightTime;
    public List<FlightSegment> goSegments;
    public List<FlightSegment> returnSegments;

    public static class FlightSegment implements Serializable {
        /** "yyyy-MM-dd HH:mm:ss" */
        public String departureTime;
        public String arrivalTime;
        public String departureCity;
        public String arrivalCity;
        public String departureAirport;
        public String departureTerminal;
        public String arrivalAirport;
        public String arrivalTerminal;
        public String stopInfo;
        public String airlineName;
        public String flightNumber;
        public String planeModel;
    }
}
