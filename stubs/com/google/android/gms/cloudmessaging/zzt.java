// Stand-in for Play services cloud messaging (com.google.android.gms:play-services-cloud-messaging,
// part of Firebase Messaging, not served): only the members the bundled copies call.
package com.google.android.gms.cloudmessaging;

/** The failure a messaging request ends with (for example a time-out). */
public final class zzt extends Exception {
    public zzt(String message, Throwable cause) {
        super(message, cause);
    }
}
