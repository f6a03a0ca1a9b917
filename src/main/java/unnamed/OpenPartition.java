/*
 * A partition the volume cache holds open for a drive, by partition index: its source (for now
 * the plaintext channel of an unlocked BitLocker volume) and whether it was verified (unlocked in
 * the primary mode), which lets it be opened with the drive facts for writing.
 */
package unnamed;

public class OpenPartition {
    public final PartitionSource source;
    public final boolean verified;
    /** The same source under the unlock task's name. */
    public final PartitionSource channel;

    public OpenPartition(PartitionSource source, boolean verified) {
        this.source = source;
        this.verified = verified;
        this.channel = source;
    }

    @Override
    public String toString() {
        return "OpenPartition(source=" + this.source + ", verified=" + this.verified + ")";
    }
}
