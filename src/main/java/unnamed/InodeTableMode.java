/*
 * How a new ext volume's inode tables are initialised: INITIALIZED zeroes every group's table
 * while formatting; LAZY leaves them for the kernel's lazy inode-table init (the format writes
 * and counts none of them).
 */
package unnamed;

public enum InodeTableMode {
    INITIALIZED,
    LAZY;

    /** Whether the format leaves the inode tables unwritten. */
    public final boolean isLazy() {
        return this == LAZY;
    }
}
