package app.callbacks2;

/**
 * The measurement feature settings the bundled code reads.
 */
public final class FeatureFlags {
    /** Whether trigger URIs (ad attribution) are handled: off. */
    public static final FeatureFlag triggersEnabled = new FeatureFlag("measurement.triggers.enabled", Boolean.FALSE);
    /** How old (ms) a stored trigger URI may get before it is deleted; 0 keeps them all. */
    public static final FeatureFlag triggerUriMaxAge = new FeatureFlag("measurement.trigger_uri.max_age", 0L);

    private FeatureFlags() {
    }
}
