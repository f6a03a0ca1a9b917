/*
 * What NtfsRecords.buildFileName needs besides the parent and the time: the name, the allocated
 * and real sizes, the file attribute flags and the name's namespace (0 POSIX, 1 Win32, 2 DOS,
 * 3 Win32 and DOS).
 */
package unnamed;

public class FileNameEntry {
    public final String name;
    public final long allocatedSize;
    public final long realSize;
    public final int flags;
    public final int namespace;

    public FileNameEntry(String name, long allocatedSize, long realSize, int flags, int namespace) {
        this.name = name;
        this.allocatedSize = allocatedSize;
        this.realSize = realSize;
        this.flags = flags;
        this.namespace = namespace;
    }
}
