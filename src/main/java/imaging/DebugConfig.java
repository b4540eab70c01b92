package imaging;

/**
 * Debug settings an image module receives when it is set up: whether to log what it loads.
 */
public final class DebugConfig {
    public boolean logLoads;
}
