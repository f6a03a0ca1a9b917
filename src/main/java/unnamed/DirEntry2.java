/*
 * The directory entry of an APFS inode: the inode record bytes, the parent folder, the name, the
 * kind of object, and the directory record's key and value in the fs tree.
 */
package unnamed;

public final class DirEntry2 {
    public final byte[] inodeBytes;
    public final long parentId;
    public final String name;
    public final FileType type;
    public final byte[] recordKey;
    public final byte[] recordValue;

    public DirEntry2(byte[] inodeBytes, long parentId, String name, FileType type, byte[] recordKey, byte[] recordValue) {
        this.inodeBytes = inodeBytes;
        this.parentId = parentId;
        this.name = name;
        this.type = type;
        this.recordKey = recordKey;
        this.recordValue = recordValue;
    }

    @Override
    public String toString() {
        return "DirEntry(parentId=" + parentId + ", name=" + name + ", type=" + type + ")";
    }
}
