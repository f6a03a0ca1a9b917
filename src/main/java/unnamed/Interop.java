/*
 * Thread-context helpers of UiUtils.kt (kotlinx ThreadContext): updateThreadContext installs the
 * thread-local values of context's ThreadContextElements and returns what they replaced;
 * restoreThreadContext puts those back. Both run over fd1's implementation.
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
}
