/*
 * Holds one line of ticker text read from a response; read-only.
 */
package com.quanonix.games.model;

public class EventTickerResponseData {
    private String tickerText;

    public String getTickerText() {
        return tickerText;
    }
}
