/*
 * Reply for opening a game, holding a URL, a launch event and sportsbook start data, any of which
 * may be absent. Params carries an event id, content type, time, event type, source and a nested
 * Data block of user, session and signing strings. BetbyResponse carries a token, brand, proxy,
 * username, language, currency and odds format. All three classes are read-only, since nothing
 * here assigns their fields.
 */
package com.quanonix.games.model;

/**
 * How to open a game: a URL to load, or, for the sportsbook renderer, the data its page is
 * started with.
 */
public class PokerGameUrlResponse {
    private String url;
    /**
     * Launch event for the GL poker and rummy pages.
     */
    private Params params;
    /**
     * Start data of the sportsbook renderer; used when url is empty.
     */
    private BetbyResponse betbyResponse;

    public String getUrl() {
        return url;
    }

    public Params getParams() {
        return params;
    }

    public BetbyResponse getBetbyResponse() {
        return betbyResponse;
    }

    public static class Params {
        private String eventId;
        private String contentType;
        /**
         * Epoch milliseconds.
         */
        private long eventTime;
        private String eventType;
        private String source;
        private Data data;

        public String getEventId() {
            return eventId;
        }

        public String getContentType() {
            return contentType;
        }

        /**
         * A primitive long, so a missing value reads as 0 rather than null.
         */
        public long getEventTime() {
            return eventTime;
        }

        public String getEventType() {
            return eventType;
        }

        public String getSource() {
            return source;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * All ten fields are strings, timestamp included, so no number parsing or checking happens
     * here.
     */
    public static class Data {
        private String userId;
        private String name;
        private String email;
        private String mobileNumber;
        private String state;
        private String country;
        private String sessionKey;
        private String timestamp;
        private String clientId;
        private String hash;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getClientId() {
            return clientId;
        }

        public String getHash() {
            return hash;
        }
    }

    /**
     * Fields keep snake_case names such as brand_id and odds_format. When parsing by field name,
     * renaming them would stop them matching the incoming keys.
     */
    public static class BetbyResponse {
        private String token;
        private String brand_id;
        private String proxyId;
        private String username;
        private String language;
        private String currency;
        private String odds_format;

        public String getToken() {
            return token;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getProxyId() {
            return proxyId;
        }

        public String getUsername() {
            return username;
        }

        public String getLanguage() {
            return language;
        }

        public String getCurrency() {
            return currency;
        }

        public String getOdds_format() {
            return odds_format;
        }
    }
}
