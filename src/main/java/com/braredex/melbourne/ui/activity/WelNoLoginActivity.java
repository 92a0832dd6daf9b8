/*
 * A titled PageActivity page with no lines added.
 */
package com.braredex.melbourne.ui.activity;

public class WelNoLoginActivity extends PageActivity {
}
