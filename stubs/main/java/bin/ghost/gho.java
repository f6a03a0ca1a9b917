/*
 * Stand-in for bin.ghost.gho, the class shipped beside the native library yrf in the original
 * app. NtfsForgeApp calls gho.z(true) from its static initializer once yrf is loaded; the
 * stand-in loads and does nothing else.
 */
package bin.ghost;

public final class gho {
    private gho() {
    }

    /** Called once with true when NtfsForgeApp's class loads; does nothing. */
    public static void z(boolean enabled) {
    }
}
