package app.splits;

import app.storage.SplitStorage;

/**
 * Keeps the storage of installed feature splits.
 */
public final class SplitCompatHolder {
    public final SplitStorage storage;

    public SplitCompatHolder(SplitStorage storage) {
        this.storage = storage;
    }
}
