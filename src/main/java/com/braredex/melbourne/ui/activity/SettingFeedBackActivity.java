/*
 * Inherits everything from PageActivity and adds no lines.
 */
package com.braredex.melbourne.ui.activity;

public class SettingFeedBackActivity extends PageActivity {
}
