/*
 * Small helpers of the journal replay and the accessibility node builder: a message builder and
 * the check that a custom accessibility action entry is present.
 */
package unnamed;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static StringBuilder builderOf(String a0, int a1, String a2, long a3) {
        return SharedHelpers.builderOf(a0, a1, a2, a3);
    }

    /** Kotlin's checkNotNull on a node's custom action entry. */
    public static Object checkCustomAction(Object action) {
        if (action == null) {
            throw new NullPointerException("custom accessibility action is null");
        }
        return action;
    }
}
