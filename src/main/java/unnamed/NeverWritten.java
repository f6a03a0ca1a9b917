/*
 * A record read of a slot that holds no record yet (all zero, no FILE magic); files compare with
 * INSTANCE, under this name or ReadNotWritten, RecordNeverWritten, ReadMissing.
 */
package unnamed;

public final class NeverWritten implements RecordResult {
    public static final NeverWritten INSTANCE = new NeverWritten();

    private NeverWritten() {
    }

    @Override
    public final String toString() {
        return "NeverWritten";
    }
}
