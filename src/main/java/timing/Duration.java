package timing;

import java.util.concurrent.TimeUnit;

/**
 * A length of time in a given unit.
 */
public final class Duration {
    public final long amount;
    public final TimeUnit unit;

    public Duration(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
