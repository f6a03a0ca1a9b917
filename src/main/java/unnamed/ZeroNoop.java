/*
 * The drive does not support zeroing with WRITE SAME; callers write zero-filled buffers instead.
 */
package unnamed;

public final class ZeroNoop implements ZeroOutcome {
    public static final ZeroNoop INSTANCE = new ZeroNoop();

    private ZeroNoop() {
    }

    @Override
    public final String toString() {
        return "NotSupported";
    }
}
