/*
 * A FileNameEntry built from another $FILE_NAME: the reference that name carried (kept as
 * reference; buildFileName takes the parent apart), the file attribute flags, the allocated and
 * real sizes and the name, in the Win32 namespace.
 */
package unnamed;

public final class NameInfo extends FileNameEntry {
    public final long reference;

    public NameInfo(long reference, int flags, long allocatedSize, long realSize, String name) {
        super(name, allocatedSize, realSize, flags, 1);
        this.reference = reference;
    }
}
