/*
 * A checkpoint mapping as the checkpoint map loader reads it: CheckpointEntry under its name.
 */
package unnamed;

public final class CheckpointMapping extends CheckpointEntry {
    public CheckpointMapping(long kind, long flags, long version, long objectId, long blockAddress) {
        super(kind, flags, version, objectId, blockAddress);
    }
}
