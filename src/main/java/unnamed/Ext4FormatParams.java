/*
 * The constructor takes where the volume lies, its identity, its feature set and its inode-table
 * mode. It pins block size, inode size and bytes per inode to Ext4Layout's defaults, with
 * metadata-only scrubbing and shared root access. The object is then immutable. equals compares
 * all ten fields, and hashCode folds the same ten in the same order, so the two stay consistent.
 */
package unnamed;

/** The numbers that shape a formatted ext4 volume; the short constructor fills in the defaults. */
public final class Ext4FormatParams {

    /**
     * Offset and length are counted in sectors, not blocks or bytes.
     */
    public final long volumeOffsetSectors;
    public final long volumeLengthSectors;
    public final VolumeIdentity identity;

    /**
     * Always 4096 through this constructor; Ext4Layout accepts only sizes in its
     * SUPPORTED_BLOCK_SIZES set.
     */
    public final int blockSizeBytes;
    public final int inodeSizeBytes;
    /**
     * Volume bytes per inode. Ext4Layout aims for blocks × blockSize / bytesPerInode inodes, so
     * 125,000 blocks of 4096 bytes at 16384 give 31,250.
     */
    public final long bytesPerInode;
    public final ScrubMode scrub;
    /** The same mode under the format steps' name. */
    public final ScrubMode scrubMode;

    public final Ext4Features features;
    public final RootAccess rootAccess;
    public final InodeTableMode inodeTables;
    /** The format time (identity's creation seconds) and the root folder's access, under the format steps' names. */
    public final VolumeIdentity time;
    public final RootAccess rootDir;
    /** Bytes a whole-range scrub clears; -1 until the writer knows the device's sector size. */
    public long scrubLength = -1L;

    public Ext4FormatParams(long volumeOffsetSectors, long volumeLengthSectors, VolumeIdentity identity, Ext4Features features, InodeTableMode inodeTables) {
        // Only inodeTables is checked for null here; a null identity or features gets through, but
        // hashCode would then throw NullPointerException.
        inodeTables.getClass();
        this.volumeOffsetSectors = volumeOffsetSectors;
        this.volumeLengthSectors = volumeLengthSectors;
        this.identity = identity;
        this.blockSizeBytes = Ext4Layout.DEFAULT_BLOCK_SIZE;
        this.inodeSizeBytes = Ext4Layout.DEFAULT_INODE_SIZE;
        this.bytesPerInode = Ext4Layout.DEFAULT_BYTES_PER_INODE;
        this.scrub = ScrubMode.METADATA_ONLY;
        this.scrubMode = this.scrub;
        this.features = features;
        this.rootAccess = RootAccess.SHARED;
        this.inodeTables = inodeTables;
        this.time = identity;
        this.rootDir = this.rootAccess;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Ext4FormatParams) {
                Ext4FormatParams other = (Ext4FormatParams) o;
                if (volumeOffsetSectors == other.volumeOffsetSectors
                        && volumeLengthSectors == other.volumeLengthSectors
                        && Equality.areEqual(identity, other.identity)
                        && blockSizeBytes == other.blockSizeBytes
                        && inodeSizeBytes == other.inodeSizeBytes
                        && bytesPerInode == other.bytesPerInode
                        && scrub == other.scrub
                        && Equality.areEqual(features, other.features)
                        && rootAccess == other.rootAccess
                        && inodeTables == other.inodeTables) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Any field added to equals must also be folded in here, so equal objects keep equal
        // hashes.
        int c = HashingUtils.mixLong(Long.hashCode(volumeOffsetSectors) * 31, 31, volumeLengthSectors);
        int i = (identity.hashCode() + c) * 31;
        int c1 = HashMixer.mixInt(blockSizeBytes, i, 31);
        int c2 = HashingUtils.mixLong(HashMixer.mixInt(inodeSizeBytes, c1, 31), 31, bytesPerInode);
        int i1 = (scrub.hashCode() + c2) * 31;
        int i2 = (features.hashCode() + i1) * 31;
        int i3 = (rootAccess.hashCode() + i2) * 31;
        return inodeTables.hashCode() + i3;
    }

    @Override
    public final String toString() {
        return "Ext4FormatParams(volumeOffsetSectors=" + volumeOffsetSectors
                + ", volumeLengthSectors=" + volumeLengthSectors
                + ", identity=" + identity
                + ", blockSizeBytes=" + blockSizeBytes
                + ", inodeSizeBytes=" + inodeSizeBytes
                + ", bytesPerInode=" + bytesPerInode
                + ", scrub=" + scrub
                + ", features=" + features
                + ", rootAccess=" + rootAccess
                + ", inodeTables=" + inodeTables
                + ")";
    }

}
