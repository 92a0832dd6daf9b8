/*
 * A country's dialling code paired with its display name.
 */
package com.braredex.melbourne.model;

public class Country {
    public String code;
    public String name;
}
