/*
 * Unchecked exception carrying the backend's failure message for an answer whose code is not zero.
 */
package com.braredex.melbourne.network;

/**
 * A backend answer whose code is not 0; the message is the backend's.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
