package sdk.executor

import java.util.concurrent.Executors

/**
 * Holds a factory lambda rather than a pool; callers invoke instance() to get one.
 */
object CachedThreadPoolProvider {

    // Every call creates a new cached thread pool
    internal val instance = { Executors.newCachedThreadPool() }
}
