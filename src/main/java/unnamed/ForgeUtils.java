/*
 * ChecksumUtils' static helpers under the names some callers use: the same class, with the members
 * those callers name differently delegating to ChecksumUtils' bodies.
 */
package unnamed;

public abstract class ForgeUtils extends ChecksumUtils {

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        addSuppressedSafe(exception, suppressed);
    }

    public static int compareValues(Comparable first, Comparable second) {
        return compareNullable(first, second);
    }

    public static void drawStatusText(int textRes, boolean muted, js0 composer, int changed, int defaultMask) {
        renderStatusText(textRes, muted, composer, changed, defaultMask);
    }

    public static void renderTextLine(int textRes, boolean muted, js0 composer, int changed, int defaultMask) {
        renderStatusText(textRes, muted, composer, changed, defaultMask);
    }

    public static eg2 launch(g00 scope, xz coroutineContext, or0 block, int defaultMask) {
        return startCoroutine(scope, coroutineContext, block, defaultMask);
    }
}
