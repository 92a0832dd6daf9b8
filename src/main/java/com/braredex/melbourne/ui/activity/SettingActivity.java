/*
 * An empty PageActivity page showing just its manifest-label title.
 */
package com.braredex.melbourne.ui.activity;

public class SettingActivity extends PageActivity {
}
