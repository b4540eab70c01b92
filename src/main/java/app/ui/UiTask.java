package app.ui;

/**
 * A piece of work a timer posts to the main thread's Handler.
 */
public interface UiTask extends Runnable {
}
