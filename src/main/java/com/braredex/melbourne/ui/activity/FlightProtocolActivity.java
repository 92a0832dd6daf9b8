/*
 * A PageActivity with no lines of its own, only the titled frame.
 */
package com.braredex.melbourne.ui.activity;

public class FlightProtocolActivity extends PageActivity {
}
