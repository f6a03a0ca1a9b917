/*
 * The launch builder under the name the continuation tasks use (CoroutineScope.launch with
 * Kotlin's default mask): ChecksumUtils.startCoroutine.
 */
package unnamed;

public final class Tasks {
    private Tasks() {
    }

    public static eg2 launch(g00 scope, xz context, or0 block, int defaultMask) {
        return ChecksumUtils.startCoroutine(scope, context, block, defaultMask);
    }
}
