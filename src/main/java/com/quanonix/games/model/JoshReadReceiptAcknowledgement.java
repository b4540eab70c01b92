/*
 * Immutable request body carrying one message action string in a public final field.
 */
package com.quanonix.games.model;

public class JoshReadReceiptAcknowledgement {
    public final String message_action;

    public JoshReadReceiptAcknowledgement(String message_action) {
        this.message_action = message_action;
    }
}
