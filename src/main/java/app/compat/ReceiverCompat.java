package app.compat;

/**
 * Registers broadcast receivers the way each Android version wants; LOCK guards registration.
 */
public final class ReceiverCompat {
    public static final Object LOCK = new Object();

    private ReceiverCompat() {
    }
}
