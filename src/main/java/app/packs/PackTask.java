package app.packs;

/**
 * An asset-pack task: its result or the exception it failed with, read under lock.
 */
public final class PackTask {
    public final Object lock = new Object();
    public Object result;
    public Object exception;
}
