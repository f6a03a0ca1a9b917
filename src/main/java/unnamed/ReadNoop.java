/*
 * The drive refused a plain READ(10); the sector read reports it as a DeviceFailure.
 */
package unnamed;

public final class ReadNoop implements ReadOutcome {
    public static final ReadNoop INSTANCE = new ReadNoop();

    private ReadNoop() {
    }

    @Override
    public final String toString() {
        return "NotSupported";
    }
}
