/*
 * Small numeric and runtime helpers under the name some files call them by: whether a scroll
 * delta is negligible (at most half a pixel), ceiling to int, and running a node's block while
 * it reads snapshot state (the reads go to the current recompose scope, so the block just runs).
 */
package unnamed;

public final class FloatConverter {
    private FloatConverter() {
    }

    public static boolean isNegligible(float value) {
        return Math.abs(value) <= 0.5f;
    }

    public static int ceilToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (int) Math.ceil(value);
    }

    /** Runs block (a function of no arguments) on behalf of node; the snapshot reads it makes are tracked as any other. */
    public static void observeSnapshots(Object node, Object block) {
        FunctionCalls.call(block);
    }
    /**
     * Kotlin's lazy(mode, initializer): the value is made by the first getValue. NONE does no
     * locking; the other modes make the first computation under the lazy's own lock.
     */
    public static Lazy lazy(LazyMode mode, ActionCallback initializer) {
        final LazyValue value = new LazyValue(initializer);
        if (mode == LazyMode.NONE) {
            return value;
        }
        return new Lazy() {
            @Override
            public synchronized Object getValue() {
                return value.getValue();
            }
        };
    }
}
