/*
 * The drive refused a Force Unit Access write (ILLEGAL REQUEST with nothing written); callers may
 * fall back to a plain write and a flush.
 */
package unnamed;

public final class WriteNoop implements WriteOutcome {
    public static final WriteNoop INSTANCE = new WriteNoop();

    private WriteNoop() {
    }

    @Override
    public final String toString() {
        return "NotSupported";
    }
}
