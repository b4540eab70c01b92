package app.connection;

import android.app.PendingIntent;

/**
 * The result of connecting to a Play services API: 0 is success; a failure may carry a
 * resolution the user can start.
 */
public final class ConnectionStatus {
    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionStatus(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionStatus(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{statusCode=" + errorCode + ", resolution=" + resolution + "}";
    }
}
