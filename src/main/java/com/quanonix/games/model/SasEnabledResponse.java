/*
 * Carries one flag that is only read; nothing here sets sasEnable, so it reads false unless
 * written from outside.
 */
package com.quanonix.games.model;

public class SasEnabledResponse {
    private boolean sasEnable;

    public boolean getSasEnable() {
        return sasEnable;
    }
}
