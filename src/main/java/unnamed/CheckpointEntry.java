/*
 * One checkpoint mapping (checkpoint_mapping_t): an ephemeral object's type (kind) and subtype
 * (flags), its file-system oid (version), its object id and the physical address of its copy in
 * the checkpoint data area. The checkpoint map loader reads these as key (object id) and value
 * (address); the change set writes them back into descriptor blocks.
 */
package unnamed;

public class CheckpointEntry {
    public final long kind;
    public final long flags;
    public final long version;
    public final long objectId;
    public final long blockAddress;
    /** The same values under the checkpoint map loader's names. */
    public final long key;
    public final long value;

    public CheckpointEntry(long kind, long flags, long version, long objectId, long blockAddress) {
        this.kind = kind;
        this.flags = flags;
        this.version = version;
        this.objectId = objectId;
        this.blockAddress = blockAddress;
        this.key = objectId;
        this.value = blockAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckpointEntry)) {
            return false;
        }
        CheckpointEntry that = (CheckpointEntry) other;
        return kind == that.kind && flags == that.flags && version == that.version && objectId == that.objectId
                && blockAddress == that.blockAddress;
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(kind);
        h = h * 31 + Long.hashCode(flags);
        h = h * 31 + Long.hashCode(version);
        h = h * 31 + Long.hashCode(objectId);
        return h * 31 + Long.hashCode(blockAddress);
    }

    @Override
    public String toString() {
        return "CheckpointEntry(kind=" + kind + ", flags=" + flags + ", version=" + version + ", objectId=" + objectId
                + ", blockAddress=" + blockAddress + ")";
    }
}
