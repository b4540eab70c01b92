package app.callbacks;

import listeners.ResultListener;

/**
 * Holds an object and a mode, and declares no methods of its own.
 */
public final class TaggedValue implements ResultListener {

    public final Object activity;
    public final int mode;

    public TaggedValue(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
