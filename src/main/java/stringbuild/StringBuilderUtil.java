package stringbuild;

/**
 * String-building helper the bundled copies call in place of inline appends.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends first then second to builder and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
