package sdk.logging;

/**
 * A destination that the Logger hands log messages to.
 */
public interface LogAdapter {
}
