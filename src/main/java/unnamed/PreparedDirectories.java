/*
 * The placement an ext4 format settled before writing: the root, lost+found and resize-inode
 * blocks (directories) and the planned extent tree, null when the features need none.
 */
package unnamed;

public final class PreparedDirectories {
    public final Directories directories;
    public final ExtentTree extents;

    public PreparedDirectories(Directories directories, ExtentTree extents) {
        this.directories = directories;
        this.extents = extents;
    }
}
