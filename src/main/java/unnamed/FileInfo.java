/*
 * A node description (NodeInfo) under the name the HFS+ reader uses; the FAT directory listing
 * builds it from a short-name entry too, keeping the short name, the attribute byte, the first
 * cluster, the creation time and where the entry sits on disk.
 */
package unnamed;

public final class FileInfo extends NodeInfo {
    public final String shortName;
    public final int attributes;
    public final long firstCluster;
    public final long created;
    public final EntryLocation location;

    public FileInfo(String name, boolean isFolder, long size, long modified, boolean hidden, boolean isSystemEntry, boolean isReadOnly) {
        super(name, isFolder, size, modified, hidden, isSystemEntry, isReadOnly);
        this.shortName = null;
        this.attributes = 0;
        this.firstCluster = 0L;
        this.created = 0L;
        this.location = null;
    }

    /** A FAT entry: attribute bits 0x01 read-only, 0x02 hidden, 0x04 system, 0x10 directory. */
    public FileInfo(String name, String shortName, int attributes, long size, long firstCluster, long created, long modified, EntryLocation location) {
        super(name, (attributes & 0x10) != 0, size, modified, (attributes & 0x02) != 0, (attributes & 0x04) != 0, (attributes & 0x01) != 0);
        this.shortName = shortName;
        this.attributes = attributes;
        this.firstCluster = firstCluster;
        this.created = created;
        this.location = location;
    }
}
