// Stand-in for Play Core's asset-pack session-store operation (Play Core / asset-delivery is not
// served): a piece of work the session registry runs under its lock, get() giving its result.
package app.tasks;

public interface SplitStateListener {
    Object get();
}
