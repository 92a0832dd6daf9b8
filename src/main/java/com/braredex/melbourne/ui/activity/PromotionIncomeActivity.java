/*
 * A titled PageActivity page that adds no lines of its own.
 */
package com.braredex.melbourne.ui.activity;

public class PromotionIncomeActivity extends PageActivity {
}
