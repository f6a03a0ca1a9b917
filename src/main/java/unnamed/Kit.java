/*
 * Static Kotlin-runtime helpers UiUtils.kt reaches under this name: int ranges.
 */
package unnamed;

public final class Kit {
    private Kit() {
    }

    /** first until end (end excluded). */
    public static IndexRange range(int first, int end) {
        return IntRanges.until(first, end);
    }
}
