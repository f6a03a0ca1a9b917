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

    /** The app's intercepted form of a Kotlin continuation (its dispatcher's wrapper, if any). */
    public static Continuation2 intercepted(kotlin.coroutines.Continuation<?> continuation) {
        return ContinuationBridge.intercepted(continuation);
    }

    /**
     * Starts block (a suspend function of value, in the app's form) with frame as its
     * continuation and returns what it returns: its value, or the suspension marker.
     */
    public static Object invokeWrapped(Lambda2 block, Object value, Continuation2 frame) {
        if (block == null) {
            throw new NullPointerException("block");
        }
        return block.invoke(value, frame);
    }
}
