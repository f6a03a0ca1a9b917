/*
 * A node description (NodeInfo) under the name the ext file system uses.
 */
package unnamed;

public final class FsEntry extends NodeInfo {
    public FsEntry(String name, boolean isFolder, long size, long modified, boolean hidden, boolean isSystemEntry, boolean isReadOnly) {
        super(name, isFolder, size, modified, hidden, isSystemEntry, isReadOnly);
    }
}
