/*
 * A $FILE_NAME the NTFS formatter builds for a system file: flags, namespace, allocated and real
 * size and the name, in the order the formatter passes them (a FileNameEntry underneath).
 */
package unnamed;

public final class FileNameSpec extends FileNameEntry {
    public FileNameSpec(int flags, int namespace, long allocatedSize, long realSize, String name) {
        super(name, allocatedSize, realSize, flags, namespace);
    }
}
