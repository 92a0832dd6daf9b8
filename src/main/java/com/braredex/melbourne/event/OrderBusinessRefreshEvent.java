/*
 * Empty event class: it carries no data, only its type.
 */
package com.braredex.melbourne.event;

public class OrderBusinessRefreshEvent {
}
