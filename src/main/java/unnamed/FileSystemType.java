/*
 * The exFAT file system's type as ExFatVolume names it: FsType implements it, so EXFAT is
 * FsType.EXFAT.
 */
package unnamed;

public interface FileSystemType {
    FsType EXFAT = FsType.EXFAT;
}
