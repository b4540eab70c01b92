package app.callbacks2;

/**
 * The measurement service the app's dynamite entry point talks to: a, the measurement host it
 * serves.
 */
public final class AppMeasurementDynamiteService {
    public MeasurementHost a;
}
