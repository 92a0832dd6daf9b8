/*
 * Chat message that carries a single passenger.
 */
package com.braredex.melbourne.model.message;

import com.braredex.melbourne.model.Passenger;

public class PassengerMessage extends ChatMessage {
    public Passenger passenger;
}
