/*
 * parse tries the patterns in order and returns the first strict match; it throws only after all
 * five fail.
 */
package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses ISO 8601 date-times in UTC ("2024-01-31T10:15:30Z", with or without milliseconds, or a
 * date alone).
 */
public final class IsoDateParser {
    /**
     * The order matters because DateFormat.parse need not consume the whole text. If the date-only
     * form came first, a full date-time would match it and silently lose its time.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    private IsoDateParser() {
    }

    public static Date parse(String text) throws ParseException {
        for (String pattern : PATTERNS) {
            // A fresh SimpleDateFormat is made for each attempt, since the class keeps parse state
            // and is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // UTC applies only to the forms without an offset; the XXX forms take the offset
            // written in the text, where Z means UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new ParseException("Not an ISO 8601 date: " + text, 0);
    }
}
