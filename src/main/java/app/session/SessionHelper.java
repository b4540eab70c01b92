package app.session;

import com.google.android.gms.common.util.Clock;

import app.callbacks2.MeasurementFrontend;
import app.callbacks2.MeasurementLogger;
import app.callbacks2.MeasurementPrefs;

/**
 * What the frontend's session questions need: the clock, the log and the stored session state.
 */
public final class SessionHelper {
    public final MeasurementFrontend frontend;

    public SessionHelper(MeasurementFrontend frontend) {
        this.frontend = frontend;
    }

    public Clock getClock() {
        return frontend.getClock();
    }

    public MeasurementLogger getLogger() {
        return frontend.getLogger();
    }

    public MeasurementPrefs getPrefs() {
        return frontend.getPrefs();
    }
}
