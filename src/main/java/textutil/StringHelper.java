package textutil;

/**
 * String-building helpers the bundled copies call in place of inline concatenation.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding text, ready for more appends. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
