package app.callbacks2;

/**
 * A consent answer: not given yet, granted or denied.
 */
public enum ConsentStatus {
    UNINITIALIZED, GRANTED, DENIED;

    /** "granted" or "denied" as a bundle holds them; anything else is UNINITIALIZED. */
    public static ConsentStatus parse(String value) {
        if ("granted".equals(value)) {
            return GRANTED;
        }
        if ("denied".equals(value)) {
            return DENIED;
        }
        return UNINITIALIZED;
    }
}
