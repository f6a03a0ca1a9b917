/*
 * The file kinds as the HFS+ code names them: the same four kinds as FileType, which implements
 * this, so each constant is the FileType of the same name.
 */
package unnamed;

public interface EntryKind {
    FileType REGULAR = FileType.REGULAR;
    FileType DIRECTORY = FileType.DIRECTORY;
    FileType SYMLINK = FileType.SYMLINK;
    FileType OTHER = FileType.OTHER;
}
