/*
 * Login answer holding the customer and its custId.
 */
package com.braredex.melbourne.model;

public class LoginInfo {
    public Customer customer;

    public static class Customer {
        public String custId;
    }
}
