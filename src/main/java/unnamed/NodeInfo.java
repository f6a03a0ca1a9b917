/*
 * What a file system says about one node (FileSystemHandle.stat): its name, whether it is a
 * folder, its size (0 for folders), its modification time in milliseconds, and whether it is
 * hidden, a protected system entry or read-only. The implementations' own description types
 * extend it. Equality, hash and text cover all seven values.
 */
package unnamed;

import java.util.Objects;

public class NodeInfo {
    public final String name;
    public final boolean isFolder;
    public final long size;
    public final long modified;
    public final boolean hidden;
    public final boolean isSystemEntry;
    public final boolean isReadOnly;
    // The same values under the names other files use.
    public final boolean isDirectory;
    public final boolean directory;
    public final boolean isSystem;

    public NodeInfo(String name, boolean isFolder, long size, long modified, boolean hidden, boolean isSystemEntry, boolean isReadOnly) {
        this.name = name;
        this.isFolder = isFolder;
        this.size = size;
        this.modified = modified;
        this.hidden = hidden;
        this.isSystemEntry = isSystemEntry;
        this.isReadOnly = isReadOnly;
        this.isDirectory = isFolder;
        this.directory = isFolder;
        this.isSystem = isSystemEntry;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeInfo)) {
            return false;
        }
        NodeInfo that = (NodeInfo) other;
        return isFolder == that.isFolder && size == that.size && modified == that.modified && hidden == that.hidden
                && isSystemEntry == that.isSystemEntry && isReadOnly == that.isReadOnly && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(name);
        result = result * 31 + Boolean.hashCode(isFolder);
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + Long.hashCode(modified);
        result = result * 31 + Boolean.hashCode(hidden);
        result = result * 31 + Boolean.hashCode(isSystemEntry);
        return result * 31 + Boolean.hashCode(isReadOnly);
    }

    @Override
    public String toString() {
        return "NodeInfo(name=" + name + ", isFolder=" + isFolder + ", size=" + size + ", modified=" + modified + ", hidden=" + hidden
                + ", isSystemEntry=" + isSystemEntry + ", isReadOnly=" + isReadOnly + ")";
    }
}
