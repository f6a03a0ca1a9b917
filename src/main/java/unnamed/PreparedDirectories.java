/*
 * The placement an ext4 format settled before writing: the root, lost+found and resize-inode
 * blocks (directories) and the journal plan (ExtentPlanner's), null when the features need none.
 */
package unnamed;

public final class PreparedDirectories {
    public final Directories directories;
    public final JournalFits extents;

    public PreparedDirectories(Directories directories, JournalFits extents) {
        this.directories = directories;
        this.extents = extents;
    }
}
