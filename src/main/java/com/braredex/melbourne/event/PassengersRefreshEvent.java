/*
 * Empty event class; subscribers match it only by its type.
 */
package com.braredex.melbourne.event;

public class PassengersRefreshEvent {
}
