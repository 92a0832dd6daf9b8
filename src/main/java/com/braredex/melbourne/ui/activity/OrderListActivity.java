/*
 * A PageActivity with no content lines of its own.
 */
package com.braredex.melbourne.ui.activity;

public class OrderListActivity extends PageActivity {
}
