// Stand-in for Play Core's split-install mode token (Play Core is not served): the single value the
// split-install registry is set up with; nothing reads it.
package app.splitcompat;

public final class SplitCompatMode {
    public static final SplitCompatMode INSTANCE = new SplitCompatMode();

    private SplitCompatMode() {
    }
}
