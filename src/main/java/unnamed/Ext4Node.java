/*
 * Immutable value for one ext4 entry. isDirectory tests the type, and equals, hashCode and
 * toString cover all eight fields, flags included.
 */
package unnamed;

/**
 * A node in an ext4 directory tree, holding the metadata of its inode.
 *
 * @property name file name
 * @property inode inode number
 * @property type file kind
 * @property mode `i_mode`
 * @property sizeBytes file size in bytes
 * @property modifiedMillis modification time (`mtime`)
 * @property createdMillis creation time
 */
public final class Ext4Node {
    public Ext4Node(String name, long inode, FileType2 type, int mode, long sizeBytes,
            long modifiedMillis, long createdMillis, int flags) {
        // Rejects a null name with NullPointerException, which hashCode relies on when it calls
        // name.hashCode().
        name.getClass();
        this.name = name;
        this.inode = inode;
        this.type = type;
        this.mode = mode;
        this.sizeBytes = sizeBytes;
        this.size = sizeBytes;
        this.modifiedMillis = modifiedMillis;
        this.createdMillis = createdMillis;
        this.flags = flags;
    }

    /**
     * Only the DIRECTORY type counts; every other type returns false.
     */
    public final boolean isDirectory() {
        return type == FileType2.DIRECTORY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Ext4Node) {
            Ext4Node ext4node = (Ext4Node) o;
            // Name is compared with Objects2.areEqual; the other seven fields are compared with
            // ==.
            return Objects2.areEqual(name, ext4node.name) && inode == ext4node.inode && type == ext4node.type &&
                    mode == ext4node.mode && sizeBytes == ext4node.sizeBytes && modifiedMillis == ext4node.modifiedMillis &&
                    createdMillis == ext4node.createdMillis && flags == ext4node.flags;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them. Longs go
        // through Formatter2.hashLong and the int mode through t31.c. flags is added last without
        // a multiplier.
        int result = Formatter2.hashLong(name.hashCode() * 31, 31, inode);
        // Calls type.hashCode() directly, so a node built with a null type throws here.
        result = (type.hashCode() + result) * 31;
        result = Formatter2.hashLong(Formatter2.hashLong(Formatter2.hashLong(t31.c(mode, result, 31), 31, sizeBytes),
                31, modifiedMillis), 31, createdMillis);
        return Integer.hashCode(flags) + result;
    }

    @Override
    public String toString() {
        return "Ext4Node(name=" + name + ", inode=" + inode + ", type=" + type + ", mode=" +
                mode + ", sizeBytes=" + sizeBytes + ", modifiedMillis=" + modifiedMillis +
                ", createdMillis=" + createdMillis + ", flags=" + flags + ")";
    }

    public final String name;

    public final FileType2 type;

    public final long inode;

    public final long sizeBytes;
    /** The same size under the range reader's name. */
    public final long size;

    public final int mode;

    public final long createdMillis;

    public final long modifiedMillis;

    public final int flags;
}
