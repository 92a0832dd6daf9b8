/*
 * Only PageActivity's title and an empty content area.
 */
package com.braredex.melbourne.ui.activity;

public class UserMessageActivity extends PageActivity {
}
