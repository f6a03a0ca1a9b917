/*
 * The access the root folder of a new ext4 volume gets: SHARED (the one value the formatter sets),
 * with its inode mode (directory, rwx for everyone: 040777).
 */
package unnamed;

public enum RootAccess {
    SHARED(040777);

    public final int mode;

    RootAccess(int mode) {
        this.mode = mode;
    }
}
