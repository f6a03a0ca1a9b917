/*
 * The four file kinds that readInode derives from an inode's mode bits.
 */
package unnamed;

public enum FileType implements EntryKind {
    REGULAR,
    DIRECTORY,
    SYMLINK,
    OTHER;

    FileType() {}
}
