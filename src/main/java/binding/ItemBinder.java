package binding;

import android.widget.TextView;

/** Small text helpers shared by lists and callbacks. */
public final class ItemBinder {
    private ItemBinder() {
    }

    /** Sets text to the builder's text followed by suffix. */
    public static void bindLabel(StringBuilder text, String suffix, TextView view) {
        view.setText(text.append(suffix).toString());
    }

    /** A builder holding first followed by second, ready for more appends. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Hands back the value it is given (an entry looked up for its owner). */
    public static Object bind(Object value) {
        return value;
    }
}
