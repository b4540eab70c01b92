package app.callbacks2;

import android.os.RemoteException;

/**
 * The measurement service a ScreenTracker is connected to.
 */
public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
