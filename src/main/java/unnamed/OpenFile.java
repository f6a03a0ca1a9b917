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
    public final FileSystemSession session;
    public final VolumeStore store;
    public long length;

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

    public OpenFile(String path, String key, FileSystemSession session, VolumeStore store, long length) {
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
}
