/*
 * Only the PageActivity frame: a title and an empty content area.
 */
package com.braredex.melbourne.ui.activity;

public class RecordSingleActivity extends PageActivity {
}
