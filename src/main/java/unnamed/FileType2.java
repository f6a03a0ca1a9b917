/*
 * Kinds of file system entry; OTHER covers anything that is not a regular file, directory or
 * symbolic link.
 */
package unnamed;

public enum FileType2 {
    REGULAR,
    DIRECTORY,
    SYMLINK,
    OTHER
}
