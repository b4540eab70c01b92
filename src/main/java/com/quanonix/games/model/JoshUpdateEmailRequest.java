/*
 * Immutable request carrying one email address for an email update.
 */
package com.quanonix.games.model;

public class JoshUpdateEmailRequest {
    public final String email;

    public JoshUpdateEmailRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
