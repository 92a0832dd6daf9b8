/*
 * Adds nothing to PageActivity: a titled page with empty content.
 */
package com.braredex.melbourne.ui.activity;

public class FlightTermsActivity extends PageActivity {
}
