/*
 * The drive has no cache to sync or does not take SYNCHRONIZE CACHE; callers count it as a
 * successful flush.
 */
package unnamed;

public final class FlushNoop implements FlushResult, FlushNotNeeded, FlushUnsupported {
    public static final FlushNoop INSTANCE = new FlushNoop();

    private FlushNoop() {
    }

    @Override
    public final String toString() {
        return "NotSupported";
    }
}
