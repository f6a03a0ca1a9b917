/*
 * A node description (NodeInfo) under the name the exFAT volume uses.
 */
package unnamed;

public final class FileMetadata extends NodeInfo {
    public FileMetadata(String name, boolean isFolder, long size, long modified, boolean hidden, boolean isSystemEntry, boolean isReadOnly) {
        super(name, isFolder, size, modified, hidden, isSystemEntry, isReadOnly);
    }
}
