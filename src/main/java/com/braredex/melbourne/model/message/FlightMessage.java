/*
 * Chat message that carries a whole flight booking.
 */
package com.braredex.melbourne.model.message;

import com.braredex.melbourne.model.FlightBooking;

public class FlightMessage extends ChatMessage {
    public FlightBooking booking;
}
