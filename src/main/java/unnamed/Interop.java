/*
 * Thread-context helpers of UiUtils.kt (kotlinx ThreadContext): updateThreadContext installs the
 * thread-local values of context's ThreadContextElements and returns what they replaced;
 * restoreThreadContext puts those back. Both run over fd1's implementation. clip and clickable are
 * the modifier helpers UiUtils.kt reaches under this name (SizeModifiers').
 */
package unnamed;

public final class Interop {
    private Interop() {
    }

    public static Object updateThreadContext(xz context, Object countOrElement) {
        return fd1.y0(context, countOrElement);
    }

    public static void restoreThreadContext(xz context, Object oldState) {
        fd1.i0(context, oldState);
    }

    /** modifier.clip(shape). */
    public static <T> T clip(uf1 modifier, Object shape) {
        return SizeModifiers.clip(modifier, shape);
    }

    /**
     * modifier.clickable(interactionSource, indication, enabled, role, onClick); mask is the
     * caller's defaults mask (bit 8: no onClickLabel).
     */
    public static <T> T clickable(uf1 modifier, MutableInteractionSource interactionSource, Object indication, boolean enabled, Object role,
            Object onClick, int mask) {
        return SizeModifiers.clickable(modifier, enabled, null, role, onClick, 0);
    }
}
