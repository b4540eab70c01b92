package device.info;

import android.content.Context;

/**
 * The device details DisplayInfoProvider reads from the context and fills in.
 */
public final class DeviceInfo {
    public final Context context;
    /** Real screen size in pixels, "widthxheight". */
    public String screenSize;
    /** Screen diagonal in inches, two decimals. */
    public double density;

    public DeviceInfo(Context context) {
        this.context = context;
    }
}
