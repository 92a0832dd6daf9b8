/*
 * A PageActivity page with only its title and no content.
 */
package com.braredex.melbourne.ui.activity;

public class UserApplyCooperationActivity extends PageActivity {
}
