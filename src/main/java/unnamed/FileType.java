/*
 * The four file kinds that readInode derives from an inode's mode bits.
 */
package unnamed;

public enum FileType {
    REGULAR,
    DIRECTORY,
    SYMLINK,
    OTHER;

    FileType() {}
}
