/*
 * The read side of a volume the drive scan found (VolumeProbe): its file-system type, its serial
 * number (what the volume's id and write-terms key are made from) and its size in bytes. The
 * FileSystemHandle readers (exFAT, ext, HFS+, APFS) and the NTFS and FAT sources are ones.
 * serialKind and serialValue are the names the remount path reads type and serial under.
 */
package unnamed;

public abstract class FileSystemSource {
    public abstract FsType type();

    public abstract long serialNumber();

    public abstract long size();

    public final FsType serialKind() {
        return type();
    }

    public final long serialValue() {
        return serialNumber();
    }
}
