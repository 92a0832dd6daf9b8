/*
 * Screen whose behaviour comes entirely from PageActivity, with nothing added.
 */
package com.braredex.melbourne.ui.activity;

public class CompanyListActivity extends PageActivity {
}
