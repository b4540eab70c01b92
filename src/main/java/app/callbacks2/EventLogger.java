package app.callbacks2;

/**
 * Logs app events for measurement; reset() forgets the events of the previous app id.
 */
public final class EventLogger extends MeasurementComponent {
    public int eventCount;

    public EventLogger(MeasurementHost host) {
        super(host);
    }

    public void reset() {
        eventCount = 0;
    }
}
