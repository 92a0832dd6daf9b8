/*
 * Order creation answer carrying the new order's id.
 */
package com.braredex.melbourne.model;

public class OrderCreateResponse {
    public String orderId;
}
