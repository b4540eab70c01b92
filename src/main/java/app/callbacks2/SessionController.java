package app.callbacks2;

/**
 * Keeps the app's measurement sessions; timer measures the current one.
 */
public final class SessionController {
    public final SessionTimer timer = new SessionTimer();

    public static final class SessionTimer {
        public long startedAt = System.currentTimeMillis();

        public void reset() {
            startedAt = System.currentTimeMillis();
        }
    }
}
