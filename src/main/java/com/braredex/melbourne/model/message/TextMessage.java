/*
 * Chat message that carries plain text only.
 */
package com.braredex.melbourne.model.message;

public class TextMessage extends ChatMessage {
    public String text;
}
