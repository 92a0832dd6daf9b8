/*
 * Empty signal posted after the stored cooperation result changes, so that listeners redraw from
 * it.
 */
package com.braredex.melbourne.event;

public class CooperationRefreshEvent {
}
