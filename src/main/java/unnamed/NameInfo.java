/*
 * What a $FILE_NAME value is built from besides the parent and the time, in the argument order the
 * record builders use: the file attribute flags (32 = archive), the namespace (0 POSIX, 1 Win32,
 * 2 DOS, 3 both), the allocated and real sizes and the name.
 */
package unnamed;

public final class NameInfo extends FileNameEntry {
    public NameInfo(long flags, int namespace, long allocatedSize, long realSize, String name) {
        super(name, allocatedSize, realSize, (int) flags, namespace);
    }
}
