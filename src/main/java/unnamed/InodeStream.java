/*
 * An open APFS file: its inode and the function that reads the content (offset, count) -> bytes.
 */
package unnamed;

public final class InodeStream {
    public final FileEntry inode;
    public final Action2 readFunction;

    public InodeStream(FileEntry inode, Action2 readFunction) {
        this.inode = inode;
        this.readFunction = readFunction;
    }
}
