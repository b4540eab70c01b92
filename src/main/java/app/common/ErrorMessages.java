/*
 * Maps a Play services connection error code to a fixed English message; context is not read.
 */
package app.common;

import android.content.Context;

/**
 * The text shown for a Play services connection error code.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getMessage(Context context, int errorCode) {
        // Codes 1, 2, 3 and 18 get specific texts. Any other code, 0 included, gets the generic
        // "having trouble" text.
        switch (errorCode) {
            case 1:
                return "This app won't run without Google Play services, which are missing from your phone.";
            case 2:
                return "This app won't run unless you update Google Play services.";
            case 3:
                return "This app won't work unless you enable Google Play services.";
            case 18:
                return "Google Play services is updating.";
            default:
                return "Google Play services is having trouble.";
        }
    }
}
