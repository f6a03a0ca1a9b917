/*
 * The drive accepted SYNCHRONIZE CACHE, so earlier writes are on the medium.
 */
package unnamed;

public final class FlushOk implements FlushResult {
    public static final FlushOk INSTANCE = new FlushOk();

    private FlushOk() {
    }

    @Override
    public final String toString() {
        return "Ok";
    }
}
