/*
 * A directory entry: its name, the inode (or first cluster) it points at and its file type (ext4
 * type codes: 1 file, 2 directory). The FAT directory decoder's entry kinds extend it.
 */
package unnamed;

import java.util.Objects;

public class DirEntry {
    public final int fileType;
    public final long inode;
    public final String name;

    public DirEntry(int fileType, long inode, String name) {
        this.fileType = fileType;
        this.inode = inode;
        this.name = name;
    }

    /** An entry known by name only. */
    public DirEntry(String name) {
        this(0, 0L, name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        DirEntry that = (DirEntry) other;
        return fileType == that.fileType && inode == that.inode && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(fileType) * 31 + Long.hashCode(inode)) * 31 + Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "DirEntry(fileType=" + fileType + ", inode=" + inode + ", name=" + name + ")";
    }
}
