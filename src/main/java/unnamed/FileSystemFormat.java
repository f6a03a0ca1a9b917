/*
 * The APFS file system's type as ApfsFileSource names it: FsType implements it, so APFS is
 * FsType.APFS.
 */
package unnamed;

public interface FileSystemFormat {
    FsType APFS = FsType.APFS;
}
