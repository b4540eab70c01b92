/*
 * Provides one shared SdkInstanceHolder, created on the first getInstance call; because the method
 * is static and synchronized, concurrent first calls cannot create two. Any exception during
 * creation goes to ErrorResponseParser.handleException, and the instance, possibly still null, is
 * returned.
 */
package app.parse;

import app.config.SdkConfig;

public final class SdkInstanceHolder {
    public static volatile SdkInstanceHolder instance;
    public volatile SdkConfig configuration;
    public volatile String instanceKey;
    public static String defaultText = "";

    public static synchronized SdkInstanceHolder getInstance() {
        try {
            if (instance == null) {
                // takes and releases the lock without doing work
                synchronized (ErrorResponseParser.class) {}
                instance = new SdkInstanceHolder();
                synchronized (ErrorResponseParser.class) {}
            }
        } catch (Exception exception) {
            ErrorResponseParser.handleException(exception);
        }
        return instance;
    }
}
