package app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
    private DateFormatter() {
    }

    /** Epoch milliseconds as list date text, the same pattern as the other transaction lists. */
    public static String format(long timestamp) {
        return new SimpleDateFormat("dd MMM yyyy HH:mm").format(new Date(timestamp));
    }
}
