/*
 * A file opened for writing. One class serves three writers, each filling its own fields:
 * - the FAT writer: the directory holding the entry, the directory entry and its cluster chain;
 * - the APFS writer: the inode number and record bytes, the data stream id, the size, the file
 *   extents in file order and the reference count rows of its shared extents;
 * - a documents-provider session: the path, the entry key in the session index, the session and
 *   the store, and the current length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OpenFile {
    // FAT
    public final Object directory;
    public final DirectoryEntry entry;
    public final List clusters;
    // APFS
    public final long inode;
    public final byte[] inodeBytes;
    public final long streamId;
    public final long size;
    public final ArrayList extents;
    public final Map extentRefs;
    // provider session
    public final String path;
    public final String key;
    public final MountedVolume session;
    public final VolumeStore store;
    public long length;
    /**
     * An ext journal inode plan (the fourth form): its size in bytes, data block count, the map
     * (indirect) blocks, the 15 i_block words, the map blocks to write, the planned extent tree
     * and leaf (null for a block-mapped journal), the journal length and its superblock's block.
     */
    public long sizeBytes;
    public long dataBlocks;
    public List indexBlocks;
    public Object blockPointers;
    public List mapBlocks;
    public Object extentTree;
    public ObjectWrapper extentLeaf;
    public long blockCount;
    public long superblockBlock;

    public OpenFile(Object directory, DirectoryEntry entry, List clusters) {
        this.directory = directory;
        this.entry = entry;
        this.clusters = clusters;
        this.inode = 0L;
        this.inodeBytes = null;
        this.streamId = 0L;
        this.size = 0L;
        this.extents = null;
        this.extentRefs = null;
        this.path = null;
        this.key = null;
        this.session = null;
        this.store = null;
    }

    public OpenFile(long inode, byte[] inodeBytes, long streamId, long size, ArrayList extents, Map extentRefs) {
        this.directory = null;
        this.entry = null;
        this.clusters = null;
        this.inode = inode;
        this.inodeBytes = inodeBytes;
        this.streamId = streamId;
        this.size = size;
        this.extents = extents;
        this.extentRefs = extentRefs;
        this.path = null;
        this.key = null;
        this.session = null;
        this.store = null;
    }

    public OpenFile(String path, String key, MountedVolume session, VolumeStore store, long length) {
        this.directory = null;
        this.entry = null;
        this.clusters = null;
        this.inode = 0L;
        this.inodeBytes = null;
        this.streamId = 0L;
        this.size = 0L;
        this.extents = null;
        this.extentRefs = null;
        this.path = path;
        this.key = key;
        this.session = session;
        this.store = store;
        this.length = length;
    }

    public OpenFile(long sizeBytes, long dataBlocks, List indexBlocks, long[] blockPointers, List mapBlocks, Object extentTree, ObjectWrapper extentLeaf, long blockCount, long superblockBlock) {
        this.directory = null;
        this.entry = null;
        this.clusters = null;
        this.inode = 8L;
        this.inodeBytes = null;
        this.streamId = 0L;
        this.size = sizeBytes;
        this.extents = null;
        this.extentRefs = null;
        this.path = null;
        this.key = null;
        this.session = null;
        this.store = null;
        this.sizeBytes = sizeBytes;
        this.dataBlocks = dataBlocks;
        this.indexBlocks = indexBlocks;
        this.blockPointers = blockPointers;
        this.mapBlocks = mapBlocks;
        this.extentTree = extentTree;
        this.extentLeaf = extentLeaf;
        this.blockCount = blockCount;
        this.superblockBlock = superblockBlock;
    }
}
