/*
 * An unlocked BitLocker volume kept open by the volume cache: its plaintext channel and whether it
 * was unlocked in the primary mode. It is an OpenPartition.
 */
package unnamed;

public final class UnlockedVolume extends OpenPartition {
    public UnlockedVolume(EncryptedBlockChannel channel, boolean primary) {
        super(channel, primary);
    }
}
