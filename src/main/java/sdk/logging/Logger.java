package sdk.logging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The SDK's shared logger: the log adapters that messages go to.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    /** The registered adapters; callers may iterate it while others add to it. */
    public final Set<LogAdapter> b = Collections.synchronizedSet(new LinkedHashSet<LogAdapter>());
}
