/*
 * The sectors of one partition, addressed from the partition's first sector: a PartitionSlice
 * over the drive, or the plaintext of an unlocked BitLocker volume (EncryptedBlockChannel).
 * Closing it releases the view, never the drive under it.
 */
package unnamed;

public interface PartitionSource extends JournalSource {
}
