/*
 * A file or folder of a mounted volume as its reader decodes it. One class serves three readers,
 * each filling the fields it has and leaving the others at zero or null:
 * - HFS+ catalog records: name, catalog id, parent id, kind, size, dates, mode, the hard-link
 *   inode, compression, the data and resource fork records and the decmpfs header;
 * - APFS inodes: name, object id, parent id, file type, size, dates, mode, child count,
 *   compression and the uncompressed size;
 * - exFAT file entry sets: name, the number of 32-byte entries in the set, attributes, whether
 *   the data is one contiguous run (no FAT chain), the first cluster and the data length;
 * - a changed entry the documents provider records: its path.
 */
package unnamed;

public final class FileEntry {
    public final String name;
    public final long id;
    public final long parentId;
    /** The kind (regular, directory, symlink, other); for APFS the same as type. */
    public final EntryKind kind;
    /** APFS file type. */
    public final FileType type;
    public final long size;
    public final long modified;
    public final long created;
    public final int mode;
    /** HFS+: the iNode number a hard link points at, else null. */
    public final Long inode;
    public final boolean compressed;
    public final int compressionType;
    /** HFS+: the raw data fork record (80 bytes). */
    public final byte[] dataFork;
    /** HFS+: the catalog id whose extents the forks use (the iNode's for a hard link). */
    public final long forkFileId;
    /** HFS+: the raw resource fork record (80 bytes). */
    public final byte[] resourceFork;
    /** HFS+: the com.apple.decmpfs attribute, when compressed. */
    public final byte[] decmpfsHeader;
    /** APFS: the number of children of a directory. */
    public final int childCount;
    /** APFS: the inode's private id, the id of its data stream (0 when none is stored). */
    public final long privateId;
    /** exFAT: the entry count of the set (the file entry and its secondary entries). */
    public final int entryCount;
    /** exFAT: the file attributes (0x10 directory). */
    public final int attributes;
    /** exFAT: the data is one contiguous cluster run, with no FAT chain. */
    public final boolean contiguous;
    public final long firstCluster;
    public final long dataLength;
    public final boolean folder;
    // The same values under the names other files use.
    public final long createdMillis;
    public final long modifiedMillis;
    public final boolean isFolder;
    public final long fileId;
    public final long modifyTime;
    public final long alias;
    public final Long hardLink;
    public final Long extra;
    public final boolean hasResourceFork;
    public final byte[] dataForkData;
    public final byte[] resourceForkData;
    public final byte[] compressionAttribute;
    public final boolean noFatChain;
    public final int secondaryCount;
    /** A changed entry recorded by the documents provider: its volume-relative path, else null. */
    public final String path;
    /** APFS (ApfsFileSource's names): modification time, link count, object id and data stream id. */
    public final long timestamp;
    public final int linkCount;
    public final long objectId;
    public final long streamId;
    /** The object id under the APFS adapter's name. */
    public final long blockId;

    private FileEntry(String name, long id, long parentId, EntryKind kind, FileType type, long size, long modified, long created, int mode,
            Long inode, boolean compressed, int compressionType, byte[] dataFork, long forkFileId, byte[] resourceFork, byte[] decmpfsHeader,
            int childCount, long privateId, int entryCount, int attributes, boolean contiguous, long firstCluster, long dataLength,
            boolean folder) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
        this.kind = kind;
        this.type = type;
        this.size = size;
        this.modified = modified;
        this.created = created;
        this.mode = mode;
        this.inode = inode;
        this.compressed = compressed;
        this.compressionType = compressionType;
        this.dataFork = dataFork;
        this.forkFileId = forkFileId;
        this.resourceFork = resourceFork;
        this.decmpfsHeader = decmpfsHeader;
        this.childCount = childCount;
        this.privateId = privateId;
        this.entryCount = entryCount;
        this.attributes = attributes;
        this.contiguous = contiguous;
        this.firstCluster = firstCluster;
        this.dataLength = dataLength;
        this.folder = folder;
        this.createdMillis = created;
        this.modifiedMillis = modified;
        this.isFolder = folder;
        this.fileId = id;
        this.modifyTime = modified;
        this.alias = id;
        this.hardLink = inode;
        this.extra = inode;
        this.hasResourceFork = compressed;
        this.dataForkData = dataFork;
        this.resourceForkData = resourceFork;
        this.compressionAttribute = decmpfsHeader;
        this.noFatChain = contiguous;
        this.secondaryCount = entryCount - 1;
        this.path = null;
        this.timestamp = this.modified;
        this.linkCount = this.childCount;
        this.objectId = this.id;
        this.streamId = this.privateId != 0L ? this.privateId : this.id;
        this.blockId = this.id;
    }

    /** A changed entry of a provider volume, known by its path. */
    public FileEntry(String path) {
        this.name = path.substring(path.lastIndexOf('/') + 1);
        this.id = 0L;
        this.parentId = 0L;
        this.kind = null;
        this.type = null;
        this.size = 0L;
        this.modified = 0L;
        this.created = 0L;
        this.mode = 0;
        this.inode = null;
        this.compressed = false;
        this.compressionType = 0;
        this.dataFork = null;
        this.forkFileId = 0L;
        this.resourceFork = null;
        this.decmpfsHeader = null;
        this.childCount = 0;
        this.privateId = 0L;
        this.entryCount = 0;
        this.attributes = 0;
        this.contiguous = false;
        this.firstCluster = 0L;
        this.dataLength = 0L;
        this.folder = false;
        this.createdMillis = 0L;
        this.modifiedMillis = 0L;
        this.isFolder = false;
        this.fileId = 0L;
        this.modifyTime = 0L;
        this.alias = 0L;
        this.hardLink = null;
        this.extra = null;
        this.hasResourceFork = false;
        this.dataForkData = null;
        this.resourceForkData = null;
        this.compressionAttribute = null;
        this.noFatChain = false;
        this.secondaryCount = 0;
        this.path = path;
        this.timestamp = this.modified;
        this.linkCount = this.childCount;
        this.objectId = this.id;
        this.streamId = this.privateId != 0L ? this.privateId : this.id;
        this.blockId = this.id;
    }

    /** An HFS+ file record, or a hard link to one (inode set). */
    public FileEntry(String name, long id, long parentId, EntryKind kind, long size, long modified, long created, int mode, Long inode,
            boolean compressed, int compressionType, byte[] dataFork, long forkFileId, byte[] resourceFork, byte[] decmpfsHeader) {
        this(name, id, parentId, kind, null, size, modified, created, mode, inode, compressed, compressionType, dataFork, forkFileId,
                resourceFork, decmpfsHeader, 0, 0L, 0, 0, false, 0L, size, kind == EntryKind.DIRECTORY);
    }

    /** An HFS+ folder, or another record with no forks. */
    public FileEntry(String name, long id, long parentId, EntryKind kind, long modified, long created, int mode, long forkFileId) {
        this(name, id, parentId, kind, null, 0L, modified, created, mode, null, false, 0, null, forkFileId, null, null, 0, 0L, 0, 0, false, 0L,
                0L, kind == EntryKind.DIRECTORY);
    }

    /** An APFS inode. */
    public FileEntry(String name, long id, long parentId, FileType type, long size, long created, long modified, int mode, int childCount,
            boolean compressed, int compressionType, long privateId) {
        this(name, id, parentId, type, type, size, modified, created, mode, null, compressed, compressionType, null, id, null, null,
                childCount, privateId, 0, 0, false, 0L, size, type == FileType.DIRECTORY);
    }

    /** An exFAT file entry set. */
    public FileEntry(String name, int entryCount, int attributes, boolean contiguous, long firstCluster, long dataLength, long created,
            long modified) {
        this(name, 0L, 0L, null, null, dataLength, modified, created, 0, null, false, 0, null, 0L, null, null, 0, 0L, entryCount, attributes,
                contiguous, firstCluster, dataLength, (attributes & 0x10) != 0);
    }

    public final boolean isDirectory() {
        return folder;
    }

    public final boolean isFolder() {
        return folder;
    }

    @Override
    public String toString() {
        return "FileEntry(name=" + name + ", id=" + id + ", parentId=" + parentId + ", folder=" + folder + ", size=" + size + ")";
    }
}
