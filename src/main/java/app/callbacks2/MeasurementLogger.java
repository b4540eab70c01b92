/*
 * Gives each named log level its own LogChannel, built with the android.util.Log priority it
 * writes at; notice and warning both write at WARN.
 */
package app.callbacks2;

import android.util.Log;

/**
 * The measurement log, one channel per level.
 */
public final class MeasurementLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel notice = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
