/*
 * The file system a freshly formatted volume is checked for, in the order the read-back check
 * switches on: exFAT, FAT32, NTFS, FAT16 and the ext family.
 */
package unnamed;

public enum VolumeFormat {
    EXFAT,
    FAT32,
    NTFS,
    FAT16,
    EXT2,
    EXT3,
    EXT4;

    /** The format job's FilesystemType as this type (same names). */
    public static VolumeFormat of(FilesystemType filesystem) {
        return valueOf(filesystem.name());
    }
}
