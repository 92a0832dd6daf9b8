/*
 * Carries the unread message count as a string, which receivers parse themselves.
 */
package com.braredex.melbourne.event;

public class UnreadMessageEvent {
    public String count;

    public UnreadMessageEvent(String count) {
        this.count = count;
    }
}
