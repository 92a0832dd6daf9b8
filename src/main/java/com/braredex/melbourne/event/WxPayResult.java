/*
 * Outcome of a payment attempt, as a numeric code and a message.
 */
package com.braredex.melbourne.event;

/**
 * code 0 paid, 1 failed, 2 cancelled.
 */
public class WxPayResult {
    public int code;
    public String message;
}
