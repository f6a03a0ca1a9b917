/*
 * Scrolling helpers under the name the notices screen uses: withScroll is Modifier.verticalScroll
 * (ComposableLambdas.verticalScroll) and SCROLL the scroll state of that screen (kept for the
 * process, so the screen reopens where it was left).
 */
package unnamed;

public final class LayoutUtils {
    public static final ScrollState SCROLL = new ScrollState(0);

    private LayoutUtils() {
    }

    public static <T> T withScroll(Object modifier, ScrollState state) {
        return ComposableLambdas.verticalScroll(modifier, state);
    }

    /** A scrolling container's constraints must be bounded along its axis (ChecksumUtils' check). */
    public static void checkScrollableConstraints(long constraints, ju1 orientation) {
        ChecksumUtils.checkScrollConstraints(constraints, orientation);
    }

    /** The current record of a snapshot-held list. */
    public static SnapshotRecord current(SnapshotRecord record) {
        return record;
    }
}
