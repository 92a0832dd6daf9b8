/*
 * Base of the chat messages; isSelf separates the user's own messages from the other side's.
 */
package com.braredex.melbourne.model.message;

public class ChatMessage {
    public boolean isSelf;
}
