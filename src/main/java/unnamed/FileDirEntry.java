/*
 * A FAT directory entry for a file or folder, as the directory decoder finds it in a directory
 * buffer: the entry's byte offset in the buffer, its (long or short) name, the attribute byte, the
 * size and the first cluster. A folder has attribute bit 0x10; as a DirEntry it has file type 2
 * (folder) or 1 (file) and its first cluster as the inode.
 */
package unnamed;

public final class FileDirEntry extends DirEntry {
    public final int offset;
    public final int attributes;
    public final long size;
    public final long firstCluster;

    public FileDirEntry(int offset, String name, int attributes, long size, long firstCluster) {
        super((attributes & 0x10) != 0 ? 2 : 1, firstCluster, name);
        this.offset = offset;
        this.attributes = attributes;
        this.size = size;
        this.firstCluster = firstCluster;
    }

    public boolean isDirectory() {
        return (this.attributes & 0x10) != 0;
    }
}
